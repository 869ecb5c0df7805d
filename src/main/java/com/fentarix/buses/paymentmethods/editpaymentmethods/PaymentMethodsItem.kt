/*
 * Row models for the payment-method list, with one subclass per adapter view type. hasSameContent
 * tells ComparableListAdapter whether a row's content changed.
 */
package com.fentarix.buses.paymentmethods.editpaymentmethods

import com.fentarix.buses.common.base.Equatable

sealed class PaymentMethodsItem : Equatable {

    object HeaderItem : PaymentMethodsItem() {

        override fun hasSameContent(other: Equatable) = this == other
    }

    /**
     * A plain class with no equals override, so == compares references, and hasSameContent is true
     * only for the same instance.
     */
    class MethodItem internal constructor(val token: String,
                                          val label: String,
                                          val iconRes: Int,
                                          val isSelected: Boolean,
                                          val isEnabled:Boolean = false) : PaymentMethodsItem() {

        override fun hasSameContent(other: Equatable) = this == other
    }

    object AddItem : PaymentMethodsItem() {

        /**
         * Always reports changed content.
         */
        override fun hasSameContent(other: Equatable) = false
    }
}
