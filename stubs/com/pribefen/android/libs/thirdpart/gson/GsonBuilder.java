// Stand-in for the ad SDK's vendored Gson builder: hands on to the served Gson, naming fields by @JsonName.
package com.pribefen.android.libs.thirdpart.gson;

import com.google.gson.Gson;

import serialization.JsonName;

public class GsonBuilder {

    public Gson create() {
        return new com.google.gson.GsonBuilder().setFieldNamingStrategy(field -> {
            JsonName name = field.getAnnotation(JsonName.class);
            return name != null ? name.value() : field.getName();
        }).create();
    }
}
