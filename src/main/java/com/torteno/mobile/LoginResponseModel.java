package com.torteno.mobile;

/**
 * The sign-in reply of every role: {success, message} and the signed-in user's fields (each role
 * fills its own). A plain field holder.
 */
public class LoginResponseModel extends PainterForgotPasswordResponseModel {
    public String customerid;
    public String painterid;
    public String tutorid;
    public String superadminid;
    public String firstname;
    public String lastname;
    public String email;
    public String telephone;
    public String customerpix;
    public String painter_pix;
    public String painterpix;
    public String tutorpix;
    public String seal_status;
    public String login_status;
    public String complainkeyid;
    public String specialrequestkeyid;
    public String cart_id;
    public String transaction_id;
    public String ref_number;
}
