/*
 * Four Retrofit form posts, one per role, each sending email and password to its own endpoint. All
 * four parse the reply into the same LoginResponseModel, and the caller reads whichever fields
 * that role fills.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApiInterface {
    @FormUrlEncoded
    @POST("mobiles/logincustomer")
    Call<LoginResponseModel> loginCustomer(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("mobiles/loginpainter")
    Call<LoginResponseModel> loginPainter(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("mobiles/logintutor")
    Call<LoginResponseModel> loginTutor(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("mobiles/loginsuperadmin")
    Call<LoginResponseModel> loginSuperAdmin(@Field("email") String email, @Field("password") String password);
}
