package com.torteno.mobile;

/**
 * The same {success, message} reply as CartCheckoutResponseModel.
 */
public class ProductDetailResponseModel extends CartCheckoutResponseModel {
}
