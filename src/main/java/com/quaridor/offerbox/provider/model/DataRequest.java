/*
 * Wraps any model as one JSON string, which Gson serializes into data.
 */
package com.quaridor.offerbox.provider.model;

import com.google.gson.Gson;

public class DataRequest<T> {

    String data;

    public DataRequest(T model){
        Gson gson = new Gson();
        String data = gson.toJson(model);
        this.data = data;
    }
}
