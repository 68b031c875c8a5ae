package com.library.zomato.ordering.nitro.home

/**
 * A row of the ordering home's generic (server-driven) sections, as processNewGenericData puts
 * them in the list.
 */
interface GenericHomeData
