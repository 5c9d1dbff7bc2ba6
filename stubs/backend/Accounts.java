// Stand-in for the app's backend, written from the app's calls alone: accounts (registration, e-mailed codes,
// sign-in, passwords, login status), follows, the painter lists, the admin's block and verify, profile pictures,
// the painters' portfolio images and videos and their verification documents.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.*;

class Accounts {

    static void register(Map<String, Route> r) {
        r.put("mobiles/registercustomermobile", Accounts::registerCustomer);
        r.put("mobiles/registerpaintermobile", Accounts::registerPainter);
        r.put("mobiles/customerverifyotp", q -> checkCode(q, "customer", customers));
        r.put("mobiles/painterverifyotp", q -> checkCode(q, "painter", painters));
        r.put("mobiles/resendcustomerotp", q -> sendCode(q, "customer", customers, false));
        r.put("mobiles/resendpainterotp", q -> sendCode(q, "painter", painters, false));
        r.put("mobiles/customerforgotpassword", q -> sendCode(q, "customer", customers, true));
        r.put("mobiles/painterforgotpassword", q -> sendCode(q, "painter", painters, true));
        r.put("mobiles/customerchangepassword", q -> changePassword(q, "customer", customers));
        r.put("mobiles/painterchangepassword", q -> changePassword(q, "painter", painters));
        r.put("mobiles/logincustomer", Accounts::loginCustomer);
        r.put("mobiles/loginpainter", Accounts::loginPainter);
        r.put("mobiles/loginsuperadmin", q -> login(superadmins, q, "superadminid", "firstname", "lastname", "email", "telephone"));
        r.put("mobiles/logintutor", q -> login(tutors, q, "tutorid", "firstname", "lastname", "tutorpix"));
        r.put("mobiles/customerlogout", q -> logout(customers.get(q.p("customerid"))));
        r.put("mobiles/painterlogout", q -> logout(painters.get(q.p("painterid"))));
        r.put("mobiles/customerloginstatus", Accounts::loginStatus);
        r.put("mobiles/painterloginstatus", Accounts::loginStatus);

        r.put("mobiles/registercustomerfollowpainter", q -> follow(customers.get(q.p("customerid")), q.p("painterid"), q.p("followid")));
        r.put("mobiles/registerpainterfollowpainter", q -> follow(painters.get(q.p("userid")), q.p("painterid"), q.p("followid")));
        r.put("mobiles/getcustomerpainterfollowed", Accounts::customerFollowed);
        r.put("mobiles/getpainterpainterfollowed", q -> followed(q.p("painterid")).stream().map(Accounts::painterRow).toList());
        r.put("mobiles/customercountfollowers", q -> countFollows(customers.get(q.p("customerid")), "followerid"));
        r.put("mobiles/paintercountfollowers", q -> countFollows(painters.get(q.p("userid")), "painterid"));

        r.put("mobiles/getpainter", q -> painters.values().stream().map(Accounts::painterRow).toList());
        r.put("mobiles/getpainterunverified", q -> painters.values().stream()
                .filter(p -> !p.s("seal_status").equals("1")).map(Accounts::painterRow).toList());
        r.put("mobiles/blockuserpainter", q -> setPainter(q, "Painter blocked", "blocked", "1"));
        r.put("mobiles/unblockuserpainter", q -> setPainter(q, "Painter unblocked", "blocked", "0"));
        r.put("mobiles/superadminverifypainter", q -> setPainter(q, "Painter verified", "seal_status", "1", "verification_status", "1"));
        r.put("mobiles/superadminunverifypainter", q -> setPainter(q, "Painter unverified", "seal_status", "0", "verification_status", "0"));

        r.put("mobiles/uploadpainterprofileimagebase64", q -> painterPicture(q.p("painterid"), q.file()));
        r.put("mobiles/uploadcustomerprofileimagebase64", q -> customerPicture(q.p("customerid"),
                Upload.of(q.p("filename"), base64(q.p("image_base64")))));
        r.put("mobiles/uploadpainterimagebase64", q -> painterImage(q.p("painterid"),
                Upload.of(q.p("filename"), base64(q.p("image_base64")))));
        r.put("mobiles/getpainterimages", q -> gallery(painterImages, "painterid", q.p("painterid"), "images"));
        r.put("mobiles/uploadpaintervideo", q -> painterVideo(q.p("painterid"), q.file()));
        r.put("mobiles/getpaintervideos", q -> gallery(painterVideos, "painterid", q.p("painterid"), "videos"));
        r.put("mobiles/uploadpainterverificationimagebase64", q -> verificationPicture(q.p("painterid"), q.p("document"),
                Upload.of(q.p("filename"), base64(q.p("image_base64")))));
        r.put("mobiles/registerpaintermobileverification", Accounts::registerVerification);
    }

    // ---- Registration and codes ----

    static Object registerCustomer(Req q) {
        String id = q.p("customerid"), email = q.p("email");
        if (id.isEmpty() || q.p("firstname").isEmpty() || q.p("lastname").isEmpty() || email.isEmpty() || q.p("password").isEmpty()) {
            return fail("Please fill in all the fields");
        }
        if (!email.contains("@")) return fail("Please enter a valid e-mail address");
        if (byEmail(customers, email) != null) return fail("This e-mail address is already registered");
        if (findUser(id) != null) return fail("Please try again");
        Rec c = rec("customerid", id, "firstname", q.p("firstname"), "lastname", q.p("lastname"), "email", email,
                "telephone", q.p("telephone"), "dateofbirth", q.p("dateofbirth"), "password", q.p("password"),
                "customerpix", "", "email_verified", "0", "login_status", "0",
                "complainkeyid", rand(7), "specialrequestkeyid", rand(7));
        Shop.newCart(c);
        customers.put(id, c);
        mail("customer", email, "Your confirmation code");
        return ok("Registration successful. Enter the code sent to " + email);
    }

    static Object registerPainter(Req q) {
        String id = q.p("painterid"), email = q.p("email");
        if (id.isEmpty() || q.p("firstname").isEmpty() || q.p("lastname").isEmpty() || email.isEmpty() || q.p("password").isEmpty()) {
            return fail("Please fill in all the fields");
        }
        if (!email.contains("@")) return fail("Please enter a valid e-mail address");
        if (byEmail(painters, email) != null) return fail("This e-mail address is already registered");
        if (findUser(id) != null) return fail("Please try again");
        Rec p = rec("painterid", id, "firstname", q.p("firstname"), "lastname", q.p("lastname"), "email", email,
                "telephone", q.p("telephone"), "painter_address", q.p("address"), "nationality", q.p("nationality"),
                "sex", q.p("sex"), "maritalstatus", q.p("maritalstatus"), "yearsofexperience", q.p("yearsofexperience"),
                "dateofbirth", q.p("dateofbirth"), "mentorname", q.p("mentorname"), "painterskill", q.p("painterskill"),
                "state", q.p("state"), "local_government", q.p("localgovernment"), "password", q.p("password"));
        painters.put(id, painterDefaults(p));
        mail("painter", email, "Your confirmation code");
        return ok("Registration successful. Enter the code sent to " + email);
    }

    /** Fills what a new (or seeded) painter starts with. */
    static Rec painterDefaults(Rec p) {
        // A painter without a picture gets the default one: the screens load painter_pix unchecked.
        if (p.s("painter_pix").isEmpty()) p.put("painter_pix", url("painterprofileimage", "default.png"));
        for (String k : List.of("addressproofimg_url", "ninproofimg_url", "referee1fullname", "referee1telephone",
                "referee1relationship", "referee2fullname", "referee2telephone", "referee2relationship", "socialmedia")) {
            p.putIfAbsent(k, "");
        }
        for (String k : List.of("seal_status", "verification_status", "registration_status", "blocked", "email_verified", "login_status")) {
            p.putIfAbsent(k, "0");
        }
        p.putIfAbsent("complainkeyid", rand(7));
        p.putIfAbsent("specialrequestkeyid", rand(7));
        if (!p.containsKey("cart_id")) Shop.newCart(p);
        return p;
    }

    /** "Mails" a new 4-digit code: the e-mail service is outside, so it is written to the console. */
    static void mail(String role, String email, String what) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        codes.put(role + ":" + email.trim().toLowerCase(), code);
        String text = what + " is " + code;
        mailbox.add(rec("to", email.trim(), "text", text, "code", code));
        System.out.println("[backend] e-mail to " + email.trim() + ": " + text);
    }

    /** Resend (reset false) or forgot-password: a reset code, or any code for a confirmed account, opens a password reset. */
    static Object sendCode(Req q, String role, Map<String, Rec> users, boolean reset) {
        Rec u = byEmail(users, q.p("email"));
        if (u == null) return fail("No account uses this e-mail address");
        if (reset || u.s("email_verified").equals("1")) resetting.add(role + ":" + u.s("email").toLowerCase());
        mail(role, u.s("email"), reset ? "Your password reset code" : "Your confirmation code");
        return ok("A code has been sent to " + u.s("email"));
    }

    static Object checkCode(Req q, String role, Map<String, Rec> users) {
        Rec u = byEmail(users, q.p("email"));
        if (u == null) return fail("No account uses this e-mail address");
        String key = role + ":" + q.p("email").toLowerCase();
        String code = q.p("otp1") + q.p("otp2") + q.p("otp3") + q.p("otp4");
        if (!code.equals(codes.get(key))) return fail("The code is not correct");
        codes.remove(key);
        if (resetting.contains(key)) confirmed.add(key);
        u.put("email_verified", "1");
        return ok("Your e-mail address is confirmed");
    }

    static Object changePassword(Req q, String role, Map<String, Rec> users) {
        Rec u = byEmail(users, q.p("email"));
        if (u == null) return fail("No account uses this e-mail address");
        if (q.p("password").isEmpty()) return fail("Please enter a new password");
        String key = role + ":" + q.p("email").toLowerCase();
        if (!confirmed.remove(key)) return fail("Please enter the code sent to your e-mail first");
        resetting.remove(key);
        u.put("password", q.p("password"));
        return ok("Your password has been changed. You can sign in now");
    }

    // ---- Sign-in ----

    static Rec signIn(Map<String, Rec> users, Req q) {
        Rec u = byEmail(users, q.p("email"));
        return u != null && !q.p("password").isEmpty() && u.s("password").equals(q.p("password")) ? u : null;
    }

    static Map<String, Object> login(Map<String, Rec> users, Req q, String... keys) {
        Rec u = signIn(users, q);
        if (u == null) return fail("Wrong e-mail or password");
        u.put("login_status", "1");
        Map<String, Object> m = ok("Welcome " + u.s("firstname"));
        m.putAll(pick(u, keys));
        return m;
    }

    static Object loginCustomer(Req q) {
        Rec c = signIn(customers, q);
        if (c != null && !c.s("email_verified").equals("1")) return fail("Please confirm your e-mail address first");
        return login(customers, q, "customerid", "firstname", "lastname", "email", "telephone", "customerpix",
                "complainkeyid", "specialrequestkeyid", "cart_id", "transaction_id", "ref_number");
    }

    static Object loginPainter(Req q) {
        Rec p = signIn(painters, q);
        if (p != null && !p.s("email_verified").equals("1")) return fail("Please confirm your e-mail address first");
        if (p != null && p.s("blocked").equals("1")) return fail("Your account has been blocked. Please contact support");
        Map<String, Object> reply = login(painters, q, "painterid", "firstname", "lastname", "email", "telephone",
                "painter_pix", "seal_status", "login_status", "complainkeyid", "specialrequestkeyid");
        if (p != null) reply.put("painterpix", p.s("painter_pix"));
        if (p != null) reply.putAll(pick(p, "cart_id", "transaction_id", "ref_number"));
        return reply;
    }

    static Object logout(Rec u) {
        if (u == null) return fail("User not found");
        u.put("login_status", "0");
        return ok("You have been logged out");
    }

    static Object loginStatus(Req q) {
        Rec u = findUser(q.p("userid"));
        if (u == null) return obj("error", "User not found", "login_status", "0");
        return obj("error", "", "login_status", u.s("login_status").isEmpty() ? "0" : u.s("login_status"));
    }

    // ---- Follows ----

    static Object follow(Rec follower, String painterid, String followid) {
        Rec painter = painters.get(painterid);
        if (follower == null) return fail("Please sign in first");
        if (painter == null) return fail("Painter not found");
        String who = idOf(follower);
        if (who.equals(painterid)) return fail("You cannot follow yourself");
        for (Rec f : follows) {
            if (f.s("followerid").equals(who) && f.s("painterid").equals(painterid)) return ok("You already follow " + fullName(painter));
        }
        follows.add(rec("followid", followid.isEmpty() ? rand(7) : followid, "followerid", who, "painterid", painterid, "followdate", now()));
        return ok("You now follow " + fullName(painter));
    }

    /** The painters that user follows, in the order followed. */
    static List<Rec> followed(String followerid) {
        List<Rec> list = new ArrayList<>();
        for (Rec f : follows) {
            if (f.s("followerid").equals(followerid) && painters.containsKey(f.s("painterid"))) list.add(painters.get(f.s("painterid")));
        }
        return list;
    }

    static Object customerFollowed(Req q) {
        String id = q.p("customerid");
        if (!customers.containsKey(id)) return obj("success", false, "message", "Customer not found", "painters", List.of());
        List<Rec> rows = new ArrayList<>();
        for (Rec f : follows) {
            Rec p = painters.get(f.s("painterid"));
            if (!f.s("followerid").equals(id) || p == null) continue;
            rows.add(rec("painterid", p.s("painterid"), "painterfirstname", p.s("firstname"), "painterlastname", p.s("lastname"),
                    "painteremail", p.s("email"), "paintertelephone", p.s("telephone"), "painterpix", p.s("painter_pix"),
                    "followid", f.s("followid"), "state", p.s("state"), "local_government", p.s("local_government"),
                    "painterskill", p.s("painterskill"), "nationality", p.s("nationality"), "sex", p.s("sex")));
        }
        return obj("success", true, "message", rows.size() + " painters followed", "painters", rows);
    }

    /** Customer: how many painters they follow (followerid); painter: how many follow them (painterid). */
    static Object countFollows(Rec u, String field) {
        if (u == null) return obj("success", false, "followers", 0, "message", "User not found");
        String id = idOf(u);
        long n = follows.stream().filter(f -> f.s(field).equals(id)).count();
        return obj("success", true, "followers", n, "message", n + " followers");
    }

    // ---- Painter lists and the admin ----

    /** A painter as the lists show it: no password and no private thread keys. */
    static Rec painterRow(Rec p) {
        Rec row = new Rec();
        row.putAll(p);
        row.remove("password");
        row.remove("complainkeyid");
        row.remove("specialrequestkeyid");
        row.put("painterpix", p.s("painter_pix"));
        return row;
    }

    static Object setPainter(Req q, String message, String... keysAndValues) {
        Rec p = painters.get(q.p("painterid"));
        if (p == null) return fail("Painter not found");
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) p.put(keysAndValues[i], keysAndValues[i + 1]);
        return ok(message);
    }

    // ---- Pictures, portfolio images and videos ----

    static Object painterPicture(String painterid, Upload up) throws Exception {
        Rec p = painters.get(painterid);
        if (p == null) return fail("Painter not found");
        if (up == null) return fail("No image received");
        String url = url("painterprofileimage", save("painterprofileimage", up.filename, up.data));
        p.put("painter_pix", url);
        Map<String, Object> m = ok("Profile picture saved");
        m.put("image_url", url);
        m.put("painter_pix", url);
        return m;
    }

    static Object customerPicture(String customerid, Upload up) throws Exception {
        Rec c = customers.get(customerid);
        if (c == null) return fail("Customer not found");
        if (up == null) return fail("No image received");
        String name = save("customerprofileimage", up.filename, up.data);
        c.put("customerpix", name);
        Map<String, Object> m = ok("Profile picture saved");
        m.put("image_url", url("customerprofileimage", name));
        m.put("customerpix", name);
        return m;
    }

    static Object painterImage(String painterid, Upload up) throws Exception {
        if (!painters.containsKey(painterid)) return fail("Painter not found");
        if (up == null) return fail("No image received");
        String url = url("painterimages", save("painterimages", up.filename, up.data));
        painterImages.add(rec("painterid", painterid, "image_url", url, "uploaded_at", now()));
        Map<String, Object> m = ok("Image uploaded");
        m.put("image_url", url);
        return m;
    }

    static Object painterVideo(String painterid, Upload up) throws Exception {
        if (!painters.containsKey(painterid)) return fail("Painter not found");
        if (up == null) return fail("No video received");
        String url = url("paintervideos", save("paintervideos", up.filename, up.data));
        painterVideos.add(rec("painterid", painterid, "video_url", url, "uploaded_at", now()));
        return obj("success", true, "message", "Video uploaded", "video_url", url, "videoUrl", url);
    }

    // ---- Verification documents ----

    /** An ID proof (ninproofimg_url) or address proof (addressproofimg_url) picture, kept on the painter for the admin. */
    static Object verificationPicture(String painterid, String document, Upload up) throws Exception {
        Rec p = painters.get(painterid);
        if (p == null) return fail("Painter not found");
        if (!List.of("ninproofimg_url", "addressproofimg_url").contains(document)) return fail("Unknown document");
        if (up == null) return fail("No image received");
        String url = url("painterverification", save("painterverification", up.filename, up.data));
        p.put(document, url);
        Map<String, Object> m = ok("Picture uploaded");
        m.put("image_url", url);
        return m;
    }

    /** The referees and social-media handle; both proof pictures must be there first. */
    static Object registerVerification(Req q) {
        Rec p = painters.get(q.p("painterid"));
        if (p == null) return fail("Painter not found");
        List<String> keys = List.of("referee1fullname", "referee1telephone", "referee1relationship",
                "referee2fullname", "referee2telephone", "referee2relationship", "socialmedia");
        for (String k : keys) {
            if (q.p(k).isEmpty()) return fail("Please fill in all the fields");
        }
        if (p.s("ninproofimg_url").isEmpty() || p.s("addressproofimg_url").isEmpty()) {
            return fail("Please upload your ID and address proof pictures first");
        }
        for (String k : keys) p.put(k, q.p(k));
        p.put("registration_status", "1");
        return ok("Your verification details have been received");
    }
}
