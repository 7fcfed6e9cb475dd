/*
 * Holds an order id and passenger ids for the ticket open and cancel calls. pass starts as an
 * empty list.
 */
package com.cytavex.android.obiletpartnerapp.data.model.request;

import java.util.ArrayList;
import java.util.List;

public class OpenOrCancelRequest {
    public String id;
    public List<Pass> pass = new ArrayList<>();

    public static class Pass {
        public String id;
    }
}
