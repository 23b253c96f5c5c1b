package com.valtalia.seizetreasure.api;

/**
 * Root address that request paths are resolved against; it ends in a slash.
 */
public interface ApiUrl {
    String baseUrl = "https://api.example/0023/";
}
