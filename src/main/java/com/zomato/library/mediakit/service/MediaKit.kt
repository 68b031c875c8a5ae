package com.zomato.library.mediakit.service

/**
 * The media kit's entry to its host: the communicator is the MediaKitService the host registered
 * with ServiceHolder.
 */
object MediaKit {

    @JvmStatic
    fun getCommunicator(): MediaKitService = ServiceHolder.getInstance()

    val communicator: MediaKitService
        @JvmName("communicator") get() = getCommunicator()
}
