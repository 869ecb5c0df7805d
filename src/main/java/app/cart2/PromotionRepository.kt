package app.cart2

import app.di.util.Optional
import io.reactivex.Observable

class PromotionRepository(
    private val cartDatabaseAccessor: app.cart.CartRepository
) {

    data class Promotion(
        val code: String?,
        val description: String?,
        val error: String?,
        val isApplied: Boolean
    )

    /**
     * Only the first promotion row is used, and an empty table emits Optional.Empty.
     */
    fun observePromotion(): Observable<Optional<Promotion>> {
        return cartDatabaseAccessor.observePromotions()
            .map(PromotionStateMapper)
    }

    fun clear() {
        cartDatabaseAccessor.clearPromotionsAndExpiredItems()
    }
}
