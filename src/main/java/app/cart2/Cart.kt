/*
 * Cart value holding the item list that both cart mappers build and read.
 */
package app.cart2

data class Cart(val cartItems: List<CartItem>)
