/*
 * Bundles the ticket id, uploaded selection and network versions for one cart request.
 */
package com.application.zomato.zomaland.cart

import com.application.zomato.zomaland.tickets.model.CartUploadData

class CartUploadRequest(
    val cartId: Int,
    val cartUploadData: CartUploadData,
    val networkVersionMap: Map<String, String>)
