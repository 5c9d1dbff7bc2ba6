/*
 * Starts paying a training fee by card. onCreate reads the painter's details from "painter_data"
 * and the training amount and id from "trainingforum_data". It then generates a fresh 7-character
 * transaction id and reference number and writes both back to "painter_data", so the card screen
 * can build its URLs from the reference. Either card button submits all these fields through one
 * Retrofit call. A success flag in the response body leads to PainterTrainingPaymentCard;
 * otherwise a toast shows the server's message or an error. A loading dialog and an in-flight flag
 * cover the request while it runs.
 */
package com.torteno.mobile;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.SecureRandom;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PainterTrainingPaymentLink extends AppCompatActivity {

    /**
     * Preferences file also read by PainterSpecialRequestPage and PainterTrainingPaymentCard.
     */
    private static final String PREFS = "painter_data";

    /**
     * Regenerated in every onCreate, so a recreated screen submits different ids from any earlier
     * attempt.
     */
    String StringTransactionid;
    String StringRefnumber;

    private String Stringpainterid;
    private String Stringpainterfirstname;
    private String Stringpainterlastname;
    private String Stringpainteremail;
    private String Stringpaintertelephone;
    private String Stringtrainingid;
    private String Stringtraining_amount;
    private String Stringpainter_pix;

    private ImageView cardButton1, cardButton2;

    private ImageView transferButton1;
    private ImageView transferButton2;

    TrainingFeeTransactionApiInterface trainingFeeTransactionApiInterface;

    private ImageView backButton;

    /**
     * Holds only the latest dialog, because showLoadingDialog builds a new one on each call.
     */
    private AlertDialog progressDialog;

    /**
     * True from submission until either Retrofit callback runs; it turns repeated taps on both
     * card buttons into no-ops.
     */
    private boolean cardRequestInFlight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Content draws behind the system bars, which is why the root view is padded by their
        // insets below.
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_painter_training_payment_link);




        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main),
                (v, insets) -> {

                    Insets systemBars =
                            insets.getInsets(
                                    WindowInsetsCompat.Type.systemBars()
                            );

                    // Padding the root by each bar's size keeps content out from under the status
                    // and navigation bars.
                    v.setPadding(
                            systemBars.left,
                            systemBars.top,
                            systemBars.right,
                            systemBars.bottom
                    );

                    // Returned unconsumed, so child views still receive the insets.
                    return insets;
                }
        );

        // An enabled callback absorbs every system back press; the way out is the on-screen back
        // button, which goes to PainterDashBoard.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disable back button here
                Toast.makeText(PainterTrainingPaymentLink.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        cardButton1 = findViewById(R.id.btncard);
        cardButton2 = findViewById(R.id.btncardforward);

        backButton = findViewById(R.id.back_button);

        // Two independent draws, each 7 characters long.
        StringTransactionid = getSaltString();
        StringRefnumber = getSaltString();

        // Lenient parsing accepts slightly malformed JSON from the server instead of failing the
        // call.
        Gson gson =
                new GsonBuilder()
                        .setLenient()
                        .create();

        Retrofit retrofit =
                new Retrofit.Builder()

                        .baseUrl(ApiClient.BASE_URL)

                        .addConverterFactory(

                                GsonConverterFactory.create(gson)

                        )

                        .build();

        trainingFeeTransactionApiInterface =

                retrofit.create(

                        TrainingFeeTransactionApiInterface.class

                );

        SharedPreferences sp =
                getSharedPreferences(PREFS, MODE_PRIVATE);

        // Missing keys default to "0" rather than "", so absent details are sent to the server as
        // "0".
        Stringpainterid =
                sp.getString("painterid", "0");

        Stringpainterfirstname =
                sp.getString("firstname", "0");

        Stringpainterlastname =
                sp.getString("lastname", "0");

        Stringpainteremail =
                sp.getString("email", "0");

        Stringpaintertelephone =
                sp.getString("telephone", "0");

        Stringpainter_pix =
                sp.getString("painter_pix", "0");

        SharedPreferences sharedPref2 =
                getSharedPreferences(
                        "trainingforum_data",
                        MODE_PRIVATE
                );

        // Amount and training id come from a separate preferences file and also default to "0".
        Stringtraining_amount =
                sharedPref2.getString("trainingamount", "0");

        Stringtrainingid =
                sharedPref2.getString("trainingid", "0");

        SharedPreferences sharedPreferences =
                getSharedPreferences(
                        PREFS,
                        MODE_PRIVATE
                );

        SharedPreferences.Editor editor =
                sharedPreferences.edit();

        // Stored before any request, so PainterTrainingPaymentCard finds this refnumber in
        // "painter_data" when it opens.
        editor.putString(
                "transactionid",
                StringTransactionid
        );

        editor.putString(
                "refnumber",
                StringRefnumber
        );

        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the next activity in this process sees the new values.
        editor.apply();


        // Both card buttons run the same submission; the in-flight flag keeps a quick second tap
        // on either one from sending a duplicate.
        cardButton1.setOnClickListener(

                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        sendDataCard();
                    }
                }
        );

        cardButton2.setOnClickListener(

                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        sendDataCard();
                    }
                }
        );

        backButton.setOnClickListener(

                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent i =
                                new Intent(
                                        PainterTrainingPaymentLink.this,
                                        PainterDashBoard.class
                                );

                        // finish keeps this screen off the back stack once the dashboard opens.
                        startActivity(i);

                        finish();
                    }
                }
        );
    }

    /**
     * Builds a 7-character string from 36 symbols, the letters A to Z and the ten digits, using
     * SecureRandom; for example "Q4ZX07B". That gives 36^7 = 78,364,164,096 possible values.
     */
    protected String getSaltString() {

        String SALTCHARS =
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";

        StringBuilder salt =
                new StringBuilder();

        SecureRandom rnd =
                new SecureRandom();

        while (salt.length() < 7) {

            // nextInt(36) yields 0 to 35, always a valid index into the 36-character alphabet.
            int index =
                    rnd.nextInt(
                            SALTCHARS.length());

            salt.append(
                    SALTCHARS.charAt(index)
            );
        }

        return salt.toString();
    }

    /**
     * Builds and shows a dialog with a spinning icon that the user cannot dismiss, so each path
     * that shows it must end in hideLoadingDialog.
     */
    private void showLoadingDialog() {

        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);

        View view =
                getLayoutInflater()
                        .inflate(
                                R.layout.process_dialog,
                                null
                        );

        ImageView progressIcon =
                view.findViewById(
                        R.id.progress_icon
                );

        Animation rotate =
                AnimationUtils.loadAnimation(
                        this,
                        R.anim.rotate
                );

        progressIcon.startAnimation(rotate);

        builder.setView(view);

        // Not cancellable, so neither a back press nor an outside tap closes it while the request
        // runs.
        builder.setCancelable(false);

        progressDialog =
                builder.create();

        if (progressDialog.getWindow() != null) {

            // A transparent window background leaves only the custom layout visible.
            progressDialog
                    .getWindow()
                    .setBackgroundDrawableResource(
                            android.R.color.transparent
                    );
        }

        progressDialog.show();
    }

    private void hideLoadingDialog() {

        // Does nothing when no dialog exists or it is already closed, so timers and callbacks can
        // each call it.
        if (progressDialog != null &&

                progressDialog.isShowing()) {

            progressDialog.dismiss();
        }
    }

    private void sendDataTransfer() {

        showLoadingDialog();

        new android.os.Handler()

                .postDelayed(

                        new Runnable() {

                            @Override
                            public void run() {

                                hideLoadingDialog();
                            }
                        },

                        3000
                );

        Call<PainterRegistrationResponseModel>
                call =

                trainingFeeTransactionApiInterface

                        .submitForm(

                                Stringpainterid,
                                Stringpainterfirstname,
                                Stringpainterlastname,
                                Stringpainteremail,
                                Stringpaintertelephone,
                                StringRefnumber,
                                Stringtraining_amount,
                                Stringtrainingid,
                                Stringpainter_pix,
                                StringTransactionid
                        );

        call.enqueue(

                new Callback<PainterRegistrationResponseModel>() {

                    @Override
                    public void onResponse(

                            Call<PainterRegistrationResponseModel> call,

                            Response<PainterRegistrationResponseModel> response

                    ) {

                        hideLoadingDialog();

                        if (response.isSuccessful()
                                && response.body() != null) {

                            PainterRegistrationResponseModel model =

                                    response.body();

                            if (model.isSuccess()) {

                                Intent i =
                                        new Intent(

                                                PainterTrainingPaymentLink.this,

                                                PainterTrainingPaymentTransfer.class
                                        );

                                startActivity(i);

                                finish();

                            } else {

                                Toast.makeText(
                                        PainterTrainingPaymentLink.this,
                                        model.getMessage(),
                                        Toast.LENGTH_SHORT
                                ).show();
                            }

                        } else {

                            Toast.makeText(
                                    PainterTrainingPaymentLink.this,
                                    "Server Error!",
                                    Toast.LENGTH_SHORT
                            ).show();
                        }
                    }

                    @Override
                    public void onFailure(

                            Call<PainterRegistrationResponseModel> call,

                            Throwable t

                    ) {

                        hideLoadingDialog();

                        Toast.makeText(
                                PainterTrainingPaymentLink.this,
                                "Network Error: "
                                        + t.getMessage(),
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
        );
    }

    /**
     * Sends the payment details once and, on a confirmed success, moves to the card-payment
     * screen.
     */
    private void sendDataCard() {

        // A request is already running; a second tap would send a duplicate.
        if (cardRequestInFlight) {
            return;
        }

        cardRequestInFlight = true;

        showLoadingDialog();

        // After 3000 ms this hides the dialog only if the request has already ended; while it is
        // still running the dialog stays until a callback closes it.
        new android.os.Handler()

                .postDelayed(

                        new Runnable() {

                            @Override
                            public void run() {

                                if (!cardRequestInFlight) {
                                    hideLoadingDialog();
                                }
                            }
                        },

                        3000
                );

        // Ten values in the order submitForm takes them; StringRefnumber and StringTransactionid
        // are the ones generated in onCreate.
        Call<PainterRegistrationResponseModel>
                call =

                trainingFeeTransactionApiInterface

                        .submitForm(

                                Stringpainterid,
                                Stringpainterfirstname,
                                Stringpainterlastname,
                                Stringpainteremail,
                                Stringpaintertelephone,
                                StringRefnumber,
                                Stringtraining_amount,
                                Stringtrainingid,
                                Stringpainter_pix,
                                StringTransactionid
                        );

        call.enqueue(

                new Callback<PainterRegistrationResponseModel>() {

                    @Override
                    public void onResponse(

                            Call<PainterRegistrationResponseModel> call,

                            Response<PainterRegistrationResponseModel> response

                    ) {

                        // Cleared before any branch, so after a rejection or an error the user can
                        // tap again to retry.
                        cardRequestInFlight = false;

                        hideLoadingDialog();

                        // A non-2xx status or a null body falls through to the generic "Server
                        // Error!" toast.
                        if (response.isSuccessful()
                                && response.body() != null) {

                            PainterRegistrationResponseModel model =

                                    response.body();

                            // A 2xx status alone is not enough; the body's success flag decides.
                            if (model.isSuccess()) {

                                SharedPreferences sharedPreferences =
                                        getSharedPreferences(
                                                PREFS,
                                                MODE_PRIVATE
                                        );

                                SharedPreferences.Editor editor =
                                        sharedPreferences.edit();

                                editor.apply();

                                Intent i =
                                        new Intent(

                                                PainterTrainingPaymentLink.this,

                                                PainterTrainingPaymentCard.class
                                        );

                                // Opens the WebView card screen, which reads the refnumber stored
                                // in onCreate; finish removes this screen from the back stack.
                                startActivity(i);

                                finish();

                            } else {

                                // Shows the server's own message for a rejected request.
                                Toast.makeText(
                                        PainterTrainingPaymentLink.this,
                                        model.getMessage(),
                                        Toast.LENGTH_SHORT
                                ).show();
                            }

                        } else {

                            Toast.makeText(
                                    PainterTrainingPaymentLink.this,
                                    "Server Error!",
                                    Toast.LENGTH_SHORT
                            ).show();
                        }
                    }

                    @Override
                    public void onFailure(

                            Call<PainterRegistrationResponseModel> call,

                            Throwable t

                    ) {

                        // Runs on transport failures and on bodies the converter cannot parse,
                        // even with lenient Gson.
                        cardRequestInFlight = false;

                        hideLoadingDialog();

                        Toast.makeText(
                                PainterTrainingPaymentLink.this,
                                "Network Error: "
                                        + t.getMessage(),
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
        );
    }

    @Override
    public void onBackPressed() {
        // Forwards to the back dispatcher, where the callback registered in onCreate shows the
        // toast instead of leaving.
        super.onBackPressed();
    }
}
