package com.torteno.mobile;

/**
 * The second verification form: PainterVerificationForm for the address proof picture
 * (addressproofimg_url). Next opens PainterVerificationForm3; back returns to the first form.
 */
public class PainterVerificationForm2 extends PainterVerificationForm {
    {
        layout = R.layout.activity_painter_verification_form2;
        document = "addressproofimg_url";
        nextButton = R.id.btnNext;
        nextTo = PainterVerificationForm3.class;
        backTo = PainterVerificationForm.class;
    }
}
