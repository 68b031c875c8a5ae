package com.library.zomato.ordering.nitro.combo.api;

import com.library.zomato.ordering.nitro.combo.api.data.CombosResponse;

import e.b.c_2;
import e.b.e_2;
import e.b.o;
import e.b.t;
import e.b.u;
import e.b_2;

import java.util.HashMap;
import java.util.List;

/**
 * Request contract for the combos listing. Each annotation string is the wire name, so renaming a
 * Java parameter is harmless but editing a string changes the request.
 */
public interface ComboService {

    /**
     * addressId is a boxed Integer and may be null. The list key keeps its "[]" brackets as part
     * of the name.
     */
    @e_2
    @o(a = "order/combos")
    b_2<CombosResponse> getCombos(@u HashMap<String, String> header,
                                  @t(a = "delivery_subzone_id") String deliverySubZoneId,
                                  @t(a = "place_id") String placeId,
                                  @t(a = "place_type") String placeType,
                                  @t(a = "address_id") Integer addressId,
                                  @t(a = "place_name") String placeName,
                                  @c_2(a = "processed_res_ids[]") List<Integer> processedResIds);

}
