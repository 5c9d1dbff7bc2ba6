// Stand-in for the app's backend, written from the app's calls alone: states and local governments, the store's
// products (those the super admin uploads are also posted to the feed as adverts), carts and checkout orders,
// verification and training fees, the transaction logs and the card payment pages (a billing stand-in: no payment
// can be taken; only Backend.markPaid marks a reference paid).
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.*;

class Shop {

    static void register(Map<String, Route> r) {
        r.put("mobiles/fetchstate", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String state : states.keySet()) rows.add(obj("id", rows.size() + 1, "state", state));
            return rows;
        });
        r.put("mobiles/fetchlocalgovernment", q -> states.getOrDefault(q.p("state"), List.of()).stream()
                .map(lga -> rec("localgovernment", lga)).toList());

        r.put("mobiles/getsuperadminproductimages2", q -> obj("success", true, "images", new ArrayList<>(products.values())));
        r.put("mobiles/getsuperadminproductimages", q -> obj("success", true, "images", products.values().stream()
                .filter(p -> p.s("superadminid").equals(q.p("superadminid"))).toList()));
        r.put("mobiles/uploadsuperadminproductimage", Shop::newProduct);
        r.put("mobiles/getproductdetail", Shop::product);
        r.put("mobiles/addtocart2", Shop::addToCart);
        r.put("mobiles/cart2", Shop::cart);
        r.put("mobiles/updateQuantity2", Shop::updateQuantity);
        r.put("mobiles/checkout2", Shop::checkout);
        r.put("mobiles/updateadminproductstatus", Shop::supplied);

        r.put("mobiles/getverificationfee", q -> obj("fee", verificationFee, "error", verificationFee.isEmpty() ? "No verification fee is set" : ""));
        r.put("mobiles/registerverificationfeetransactionmobile", q -> feeTransaction(q, verificationTransactions, null));
        r.put("mobiles/registertrainingfeetransactionmobile", q -> {
            Rec training = trainings.get(q.p("trainingid"));
            return training == null ? fail("Training not found") : feeTransaction(q, trainingTransactions, training);
        });
        r.put("mobiles/gettrainingpaymentstatus", Shop::trainingPaymentStatus);
        r.put("mobiles/uploadverificationfeetransfer", Shop::transferReceipt);

        logs(r, "getpainterproducttransaction", orders, "buyerid", "ref_number");
        logs(r, "getpersonalcartproducttransaction", orderLines, "buyerid", "ref_number");
        logs(r, "getpaintertrainingpaymenttransaction", trainingTransactions, "painterid", "refnumber");
        logs(r, "getpainterspersonalverificationtransaction", verificationTransactions, "painterid", "refnumber");
        logs(r, "getpaintersverificationtransaction", verificationTransactions, null, "refnumber");
        logs(r, "getproducttransaction", orders, null, "ref_number");
        logs(r, "getcartproducttransaction", orderLines, null, "ref_number");
        logs(r, "gettrainingpaymenttransaction", trainingTransactions, null, "refnumber");
        r.put("mobiles/getpaintertrainingtransaction", q -> trainingTransactions.stream()
                .filter(t -> t.s("trainingid").equals(q.p("trainingid"))).toList());
    }

    // ---- Products ----

    static Object product(Req q) {
        Rec p = products.get(q.p("productid"));
        if (p == null) return obj("error", "Product not found");
        Map<String, Object> m = obj("error", "");
        m.putAll(p);
        return m;
    }

    /** A product the super admin uploads, with its picture; the feed gets it as an advert (salescode "1", imageid = productid). */
    static Object newProduct(Req q) throws Exception {
        Rec admin = superadmins.get(q.p("superadminid"));
        Upload up = q.file();
        if (admin == null) return fail("Please sign in first");
        if (up == null) return fail("Please select an image first");
        for (String k : List.of("productname", "price", "stock", "description", "productid")) {
            if (q.p(k).isEmpty()) return fail("Missing " + k);
        }
        if (!q.p("price").matches("\\d+") || !q.p("stock").matches("\\d+")) return fail("Price and stock must be whole numbers");
        if (products.containsKey(q.p("productid"))) return fail("Please try again");
        String url = url("productimages", save("productimages", up.filename, up.data));
        Rec p = rec("id", String.valueOf(products.size() + 1), "productid", q.p("productid"), "superadminid", admin.s("superadminid"),
                "specificproductname", q.p("productname"), "price", q.p("price"), "stock", q.p("stock"),
                "description", q.p("description"), "productimageurl", url);
        products.put(p.s("productid"), p);
        Rec advert = Talk.commentRec("", admin, "", "", p.s("specificproductname") + ": ₦ " + p.s("price"));
        advert.putAll(rec("salescode", "1", "imageid", p.s("productid"), "commentimage_url", url));
        comments.add(advert);
        return ok(p.s("specificproductname") + " is in the store");
    }


    // ---- Carts and orders ----

    /** Gives the buyer a fresh cart identity (at registration and after each checkout). */
    static void newCart(Rec buyer) {
        Rec cart = rec("cart_id", rand(7), "transaction_id", rand(7), "ref_number", rand(7), "buyerid", idOf(buyer), "status", "open");
        carts.put(cart.s("cart_id"), cart);
        buyer.putAll(pick(cart, "cart_id", "transaction_id", "ref_number"));
    }

    static Rec openCart(String cartId, String buyerid) {
        Rec cart = carts.get(cartId);
        return cart != null && cart.s("status").equals("open") && cart.s("buyerid").equals(buyerid) ? cart : null;
    }

    static Rec line(String cartId, String productId) {
        for (Rec l : cartLines) {
            if (l.s("cart_id").equals(cartId) && l.s("specific_product_id").equals(productId)) return l;
        }
        return null;
    }

    static Object addToCart(Req q) {
        Rec cart = openCart(q.p("cart_id"), q.p("buyerid"));
        if (cart == null) return fail("This cart is closed. Please sign in again");
        Rec product = products.get(q.p("specific_product_id"));
        if (product == null) return fail("Product not found");
        int quantity = number(q.p("quantity"));
        if (quantity <= 0) return fail("Choose a quantity");
        Rec line = line(cart.s("cart_id"), product.s("productid"));
        int total = quantity + (line == null ? 0 : number(line.s("quantity")));
        if (total > number(product.s("stock"))) return fail("Selected quantity is greater than stock");
        if (line == null) {
            line = rec("cart_id", cart.s("cart_id"), "transaction_id", cart.s("transaction_id"), "ref_number", cart.s("ref_number"),
                    "buyerid", cart.s("buyerid"), "buyeremail", q.p("buyeremail"), "buyertelephone", q.p("buyertelephone"),
                    "specific_product_id", product.s("productid"), "specific_product_name", product.s("specificproductname"),
                    "price", product.s("price"), "img_front", product.s("productimageurl").isEmpty() ? q.p("img_front") : product.s("productimageurl"));
            cartLines.add(line);
        }
        line.put("quantity", String.valueOf(total));
        return ok(product.s("specificproductname") + " added to your cart");
    }

    static Object cart(Req q) {
        Rec cart = carts.get(q.p("cart_id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (cart == null || !cart.s("buyerid").equals(q.p("buyerid"))) return rows;
        for (Rec l : cartLines) {
            if (!l.s("cart_id").equals(cart.s("cart_id"))) continue;
            int price = number(l.s("price")), quantity = number(l.s("quantity"));
            rows.add(obj("name", l.s("specific_product_name"), "price", price, "quantity", quantity, "img_front", l.s("img_front"),
                    "subtotal", price * quantity, "specific_product_id", l.s("specific_product_id")));
        }
        return rows;
    }

    static Object updateQuantity(Req q) {
        Rec cart = carts.get(q.p("cartId"));
        if (cart == null || !cart.s("status").equals("open")) return fail("Cart not found");
        Rec line = line(cart.s("cart_id"), q.p("specificproductId"));
        if (line == null) return fail("This product is not in the cart");
        int quantity = number(q.p("quantity"));
        Rec product = products.get(line.s("specific_product_id"));
        if (quantity <= 0) {
            cartLines.remove(line);
            return ok("Product removed from the cart");
        }
        if (product != null && quantity > number(product.s("stock"))) return fail("Selected quantity is greater than stock");
        line.put("quantity", String.valueOf(quantity));
        return ok("Quantity updated");
    }

    /** Turns the open cart into an order (order-level record + line records) and gives the buyer a new cart. */
    static Object checkout(Req q) {
        Rec cart = openCart(q.p("cartid"), q.p("buyerid"));
        if (cart == null || !cart.s("transaction_id").equals(q.p("transactionid")) || !cart.s("ref_number").equals(q.p("refnumber"))) {
            return fail("Cart not found. Please sign in again");
        }
        List<Rec> lines = cartLines.stream().filter(l -> l.s("cart_id").equals(cart.s("cart_id"))).toList();
        if (lines.isEmpty()) return fail("Your cart is empty");
        for (String k : List.of("billingname", "billingemail", "billingtelephone", "billingaddress")) {
            if (q.p(k).isEmpty()) return fail("Missing " + k);
        }
        for (Rec l : lines) {
            Rec product = products.get(l.s("specific_product_id"));
            if (product != null && number(l.s("quantity")) > number(product.s("stock"))) {
                return fail("Only " + product.s("stock") + " left of " + product.s("specificproductname"));
            }
        }
        String date = now();
        int total = 0;
        for (Rec l : lines) {
            int quantity = number(l.s("quantity")), subtotal = number(l.s("price")) * quantity;
            total += subtotal;
            Rec product = products.get(l.s("specific_product_id"));
            if (product != null) product.put("stock", String.valueOf(number(product.s("stock")) - quantity));
            Rec row = new Rec();
            row.putAll(l);
            row.put("sub_total", String.valueOf(subtotal));
            row.put("transaction_date", date);
            row.put("payment_status", "0");
            orderLines.add(row);
        }
        cartLines.removeAll(lines);
        Rec buyer = findUser(cart.s("buyerid"));
        orders.add(rec("cart_id", cart.s("cart_id"), "transaction_id", cart.s("transaction_id"), "transaction_status", "0",
                "billingname", q.p("billingname"), "billingaddress", q.p("billingaddress"), "billingemail", q.p("billingemail"),
                "billingtelephone", q.p("billingtelephone"), "billingcity", q.p("billingcity"), "billingstate", q.p("billingstate"),
                "billinglocalgovernment", q.p("billinglocalgovernment"), "route", q.p("route"), "sub_total", String.valueOf(total),
                "admindelivery_status", "0", "delivery_status", "0", "ref_number", cart.s("ref_number"), "payment_screenshot", "",
                "payment_type", q.p("paymenttype"), "payment_status", "0", "transaction_date", date, "buyerid", cart.s("buyerid"),
                "buyerpix", pixOf(buyer), "deliverymanacceptgoods_status", "0", "customeracceptgoods_status", "0"));
        cart.put("status", "checkedout");
        if (buyer != null) newCart(buyer);
        return ok("Order " + cart.s("ref_number") + " placed. Total: ₦" + total);
    }

    static Object supplied(Req q) {
        for (Rec o : orders) {
            if (o.s("transaction_id").equals(q.p("transactionid"))) {
                o.put("admindelivery_status", "1");
                return ok("Supply confirmed");
            }
        }
        return fail("Order not found");
    }

    // ---- Fees ----

    /** A pending verification fee (training null) or training fee transaction of a painter. */
    static Object feeTransaction(Req q, List<Rec> list, Rec training) {
        Rec p = painters.get(q.p("painterid"));
        String ref = q.p("refnumber");
        if (p == null) return fail("Painter not found");
        if (ref.isEmpty()) return fail("Missing reference number");
        for (List<Rec> l : List.of(verificationTransactions, trainingTransactions)) {
            for (Rec t : l) {
                if (t.s("refnumber").equals(ref)) return fail("This reference number is already used");
            }
        }
        Rec t = rec("painterid", p.s("painterid"), "paintername", fullName(p), "painteremail", p.s("email"),
                "paintertelephone", p.s("telephone"), "painterpix", pixOf(p), "refnumber", ref,
                "transactionid", q.p("transactionid"), "payment_type", "", "payment_status", "0", "payment_screenshot", "",
                "transaction_date", now());
        if (training == null) {
            t.put("verification_amount", verificationFee);
        } else {
            t.put("trainingid", training.s("trainingid"));
            t.put("trainingtitle", training.s("trainingtitle"));
            t.put("training_amount", training.s("amount"));
        }
        list.add(t);
        return ok("Transaction registered. Reference " + ref);
    }

    /** The bank-transfer receipt of a verification fee: kept as payment_screenshot; the payment stays unconfirmed. */
    static Object transferReceipt(Req q) throws Exception {
        Upload up = q.file();
        if (up == null) return fail("Please select an image first");
        for (Rec t : verificationTransactions) {
            if (t.s("refnumber").equals(q.p("refnumber"))) {
                t.put("payment_type", "Transfer");
                t.put("payment_screenshot", url("paymentscreenshots", save("paymentscreenshots", up.filename, up.data)));
                return ok("Receipt uploaded. The payment is confirmed once the transfer is checked");
            }
        }
        return fail("Transaction not found");
    }

    static Object trainingPaymentStatus(Req q) {
        Rec training = trainings.get(q.p("trainingid"));
        if (training == null) return obj("payment_status", "0", "error", "Training not found");
        if (!training.s("financial_implication_status").equalsIgnoreCase("Monitized")) return obj("payment_status", "1", "error", "");
        for (Rec t : trainingTransactions) {
            if (t.s("painterid").equals(q.p("painterid")) && t.s("trainingid").equals(training.s("trainingid"))
                    && t.s("payment_status").equals("1")) {
                return obj("payment_status", "1", "error", "");
            }
        }
        return obj("payment_status", "0", "error", "");
    }

    // ---- Transaction logs ----

    /**
     * One log family: name (all, or the user's when userField is set: query userid), name1 (day, month, year),
     * name2 (month, year), name3 (year), name4 (refnumber).
     */
    static void logs(Map<String, Route> r, String name, List<Rec> list, String userField, String refField) {
        for (int v = 0; v <= 4; v++) {
            int variant = v;
            r.put("mobiles/" + name + (v == 0 ? "" : String.valueOf(v)), q -> list.stream()
                    .filter(t -> userField == null || t.s(userField).equals(q.p("userid")))
                    .filter(t -> matches(t, variant, refField, q)).toList());
        }
    }

    static boolean matches(Rec t, int variant, String refField, Req q) {
        if (variant == 4) return t.s(refField).equalsIgnoreCase(q.p("refnumber"));
        String date = t.s("transaction_date");   // yyyy-MM-dd HH:mm:ss
        return (variant != 1 || same(q.p("day"), date.substring(8, 10)))
                && (variant != 1 && variant != 2 || same(q.p("month"), date.substring(5, 7)))
                && (variant == 0 || same(q.p("year"), date.substring(0, 4)));
    }

    /** A number sent by a spinner ("3", "03", "2026") against the stored one; a value left out does not filter. */
    static boolean same(String asked, String stored) {
        if (asked.isEmpty()) return true;
        try {
            return Integer.parseInt(asked) == Integer.parseInt(stored);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---- Billing stand-in pages (webpaystacks/...) ----

    static Object web(String path) {
        String[] s = path.split("/");
        if (s.length == 3 && s[1].equals("checkpaymentstatus")) return obj("payment", paidRefs.contains(s[2]) ? "paid" : "unpaid");
        if (s.length != 4 || !s[3].equals("card")) return null;
        String what = switch (s[1]) {
            case "mobileprocesspayverificationfee" -> "verification fee";
            case "mobileprocesspaytrainingfee" -> "training fee";
            case "mobileprocesspaycart" -> "cart order";
            default -> null;
        };
        if (what == null) return null;
        String ref = s[2], amount = "";
        for (List<Rec> list : List.of(orders, verificationTransactions, trainingTransactions)) {
            for (Rec t : list) {
                if (ref.equals(t.s("ref_number")) || ref.equals(t.s("refnumber"))) {
                    amount = t.s("sub_total") + t.s("verification_amount") + t.s("training_amount");
                }
            }
        }
        String safeRef = ref.replaceAll("[^A-Za-z0-9_-]", "");
        return new Page("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>Card payment</title></head><body>"
                + "<h2>Card payment: " + what + "</h2><p>Reference: " + safeRef
                + (amount.isEmpty() ? "" : "<br>Amount: ₦ " + amount) + "</p>"
                + "<p>No payment can be taken here. This page stands in for the card billing service, "
                + "which this test backend does not have.</p></body></html>");
    }
}
