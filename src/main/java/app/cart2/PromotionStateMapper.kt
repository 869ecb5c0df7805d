package app.cart2

import app.di.util.Optional
import com.fentarix.data.common.database.ActivePromotion
import io.reactivex.functions.Function

object PromotionStateMapper :
    Function<List<ActivePromotion>, Optional<PromotionRepository.Promotion>> {

    override fun apply(items: List<ActivePromotion>): Optional<PromotionRepository.Promotion> {
        // Later rows are ignored, and an empty list gives Optional.Empty instead of null, so every
        // emission has a value.
        val promo = items.firstOrNull()?.let {
            PromotionRepository.Promotion(
                code = it.code,
                description = it.description,
                error = it.error,
                isApplied = it.isApplied
            )
        }
        return if (promo == null) Optional.Empty else Optional.Present(promo)
    }
}
