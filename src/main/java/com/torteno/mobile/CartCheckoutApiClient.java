package com.torteno.mobile;

/**
 * Hands out the same Retrofit as ApiClient (getClient() is inherited).
 */
public class CartCheckoutApiClient extends ApiClient {
}
