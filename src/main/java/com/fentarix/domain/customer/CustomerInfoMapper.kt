/*
 * Converts the data-layer customer entity, whose fields sit under its data property, into the
 * domain CustomerInfo in one expression. Each saved credit card, PayPal account and Visa Checkout
 * card is rebuilt as its domain type, card-type strings go through CardType.fromString, and nested
 * billing addresses are copied field by field. Missing lists become empty lists and a missing
 * threeDS flag becomes false, so users of CustomerInfo can count and iterate these collections
 * without null checks.
 */
package com.fentarix.domain.customer

import app.mapping.EntityMapper
import com.fentarix.data.customer.model.CustomerInfoEntity
import com.fentarix.domain.customer.card.BillingAddress
import com.fentarix.domain.customer.card.CardType
import com.fentarix.domain.customer.card.CreditCard
import com.fentarix.domain.customer.card.CustomerInfo
import com.fentarix.domain.customer.card.PaypalAccount
import com.fentarix.domain.customer.card.VisaCheckoutCard

/**
 * Holds no state, so one instance can be shared; the repository keeps one and calls map on each
 * fetched entity.
 */
class CustomerInfoMapper : EntityMapper<CustomerInfoEntity, CustomerInfo> {

    /**
     * Other scalars pass through unchanged, so the nullability of each CustomerInfo field has to
     * match the entity's; only threeDS gets a default. Example: an entity with creditCards = null,
     * two paypalAccounts entries and threeDS = null maps to zero credit cards, two PaypalAccount
     * values and threeDS = false.
     */
    override fun map(from: CustomerInfoEntity): CustomerInfo =
        CustomerInfo(
            id = from.data.id,
            company = from.data.company,
            createdAt = from.data.createdAt,
            creditCards = from.data.creditCards?.map {
                // Each entry keeps its own isDefault and isExpired flags as received; nothing is
                // sorted or filtered, so the list keeps the entity's order.
                CreditCard(
                    bin = it.bin,
                    cardType = CardType.fromString(it.cardType),
                    cvv = it.cvv,
                    cardholderName = it.cardholderName,
                    cardNumber = it.cardNumber,
                    cardMaskedNumber = it.cardMaskedNumber,
                    commercial = it.commercial,
                    countryOfIssuance = it.countryOfIssuance,
                    createdAt = it.createdAt,
                    debit = it.debit,
                    expirationDate = it.expirationDate,
                    expirationMonth = it.expirationMonth,
                    expirationYear = it.expirationYear,
                    imageUrl = it.imageUrl,
                    issuingBank = it.issuingBank,
                    isDefault = it.isDefault,
                    isExpired = it.isExpired,
                    last4 = it.last4,
                    token = it.token,
                    uniqueNumberIdentifier = it.uniqueNumberIdentifier,
                    updatedAt = it.updatedAt,
                    billingAddress = it.billingAddress?.let {
                        // The inner it here is the address, shadowing the card; a card without an
                        // address keeps billingAddress null rather than getting an empty address
                        // object.
                        BillingAddress(
                            id = it.id,
                            customerId = it.customerId,
                            firstName = it.firstName,
                            lastName = it.lastName,
                            company = it.company,
                            streetAddress = it.streetAddress,
                            extendedAddress = it.extendedAddress,
                            locality = it.locality,
                            region = it.region,
                            postalCode = it.postalCode,
                            countryCodeAlpha2 = it.countryCodeAlpha2,
                            countryCodeAlpha3 = it.countryCodeAlpha3,
                            countryCodeNumeric = it.countryCodeNumeric,
                            countryName = it.countryName,
                            createdAt = it.createdAt,
                            updatedAt = it.updatedAt
                        )
                    }
                )
            }.orEmpty(),
            customFields = from.data.customFields,
            email = from.data.email,
            fax = from.data.fax,
            firstName = from.data.firstName,
            lastName = from.data.lastName,
            merchantId = from.data.merchantId,
            paypalAccounts = from.data.paypalAccounts?.map {
                // A PayPal account carries only these five values; the repository uses whether
                // this list is empty to decide if PayPal is still offered.
                PaypalAccount(
                    email = it.email,
                    token = it.token,
                    isDefault = it.isDefault,
                    updatedAt = it.updatedAt,
                    createdAt = it.createdAt
                )
            }.orEmpty(),
            phone = from.data.phone,
            visaCheckoutCard = from.data.visaCheckoutCards?.map {
                // Entries come from visaCheckoutCards but land in the singular-named
                // visaCheckoutCard list; the card type is parsed the same way as for credit cards.
                VisaCheckoutCard(
                    bin = it.bin,
                    cardType = CardType.fromString(it.cardType),
                    cardholderName = it.cardholderName,
                    countryOfIssuance = it.countryOfIssuance,
                    createdAt = it.createdAt,
                    customerId = it.customerId,
                    customerLocation = it.customerLocation,
                    debit = it.debit,
                    expirationMonth = it.expirationMonth,
                    expirationYear = it.expirationYear,
                    globalId = it.globalId,
                    imageUrl = it.imageUrl,
                    issuingBank = it.issuingBank,
                    last4 = it.last4,
                    payroll = it.payroll,
                    prepaid = it.prepaid,
                    productId = it.productId,
                    token = it.token,
                    uniqueNumberIdentifier = it.uniqueNumberIdentifier,
                    updatedAt = it.updatedAt,
                    callId = it.callId,
                    isDefault = it.isDefault,
                    isExpired = it.isExpired,
                    billingAddress = it.billingAddress?.let {
                        // Same field-by-field copy as the credit-card address above, so a field
                        // added to BillingAddress has to be set in both places.
                        BillingAddress(
                            id = it.id,
                            customerId = it.customerId,
                            firstName = it.firstName,
                            lastName = it.lastName,
                            company = it.company,
                            streetAddress = it.streetAddress,
                            extendedAddress = it.extendedAddress,
                            locality = it.locality,
                            region = it.region,
                            postalCode = it.postalCode,
                            countryCodeAlpha2 = it.countryCodeAlpha2,
                            countryCodeAlpha3 = it.countryCodeAlpha3,
                            countryCodeNumeric = it.countryCodeNumeric,
                            countryName = it.countryName,
                            createdAt = it.createdAt,
                            updatedAt = it.updatedAt
                        )
                    }
                )
            }.orEmpty(),
            updatedAt = from.data.updatedAt,
            website = from.data.website,
            threeDS = from.data.threeDS ?: false
        )
}
