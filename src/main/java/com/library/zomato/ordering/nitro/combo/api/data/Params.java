package com.library.zomato.ordering.nitro.combo.api.data;

import java.io.Serializable;

/**
 * The "params" block of the combos response: the request parameters the server echoes back. No
 * caller reads them, so none is mapped.
 */
public class Params implements Serializable {
}
