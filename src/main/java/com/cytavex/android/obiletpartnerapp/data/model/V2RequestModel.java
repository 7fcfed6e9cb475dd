package com.cytavex.android.obiletpartnerapp.data.model;

/** Body of the API's calls: the request under "data". */
public class V2RequestModel<T> {
    public T data;

    public V2RequestModel(T data) {
        this.data = data;
    }
}
