/*
 * Immutable pair of image URI and title for one login page.
 */
package com.library.zomato.ordering.login

class LoginView {

    val imageUri : String
    val title : String


    constructor(imageUri:String, title:String)
    {
        this.imageUri = imageUri
        this.title = title
    }
}
