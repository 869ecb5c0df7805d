/*
 * A QR code record stored inside ActivationDetails, made of fifteen numbered fields and a validity
 * window. The secondary constructor copies an entity's qrFields and validity bounds into this
 * form, which Moshi can write.
 */
package com.fentarix.data.wallet

import com.fentarix.data.wallet.model.QrCodeEntity
import com.squareup.moshi.JsonClass

/**
 * The Int fields default to 0, so the generated adapter fills them in when the JSON omits them.
 * The String fields have no default and must be present.
 */
@JsonClass(generateAdapter = true)
data class PersistableQrCode(
    val field0: Int = 0,
    val field1: Int = 0,
    val field2: Int = 0,
    val field3: String,
    val field4: String,
    val field5: String,
    val field6: String,
    val field7: String,
    val field8: String,
    val field9: String,
    val field10: Int = 0,
    val field11: String,
    val field12: String,
    val field13: Int = 0,
    val field14: String,
    val validFrom: String,
    val validTo: String,
) {
    /**
     * orEmpty turns a null validFrom or validTo on the entity into an empty string, so these
     * non-null properties always receive a value.
     */
    constructor(qrCodeEntity: QrCodeEntity) : this(
        field0 = qrCodeEntity.qrFields.field0,
        field1 = qrCodeEntity.qrFields.field1,
        field2 = qrCodeEntity.qrFields.field2,
        field3 = qrCodeEntity.qrFields.field3,
        field4 = qrCodeEntity.qrFields.field4,
        field5 = qrCodeEntity.qrFields.field5,
        field6 = qrCodeEntity.qrFields.field6,
        field7 = qrCodeEntity.qrFields.field7,
        field8 = qrCodeEntity.qrFields.field8,
        field9 = qrCodeEntity.qrFields.field9,
        field10 = qrCodeEntity.qrFields.field10,
        field11 = qrCodeEntity.qrFields.field11,
        field12 = qrCodeEntity.qrFields.field12,
        field13 = qrCodeEntity.qrFields.field13,
        field14 = qrCodeEntity.qrFields.field14,
        validFrom = qrCodeEntity.validFrom.orEmpty(),
        validTo = qrCodeEntity.validTo.orEmpty(),
    )
}
