/*
 * Holds one cart line: name, front image, product id, price and quantity, where only quantity and
 * subtotal can change after construction.
 */
package com.torteno.mobile;

public class CartItemModel {
    private String name, img_front,specific_product_id;
    private int price, quantity, subtotal;

    public CartItemModel(String name, int price, int quantity, String img_front, int subtotal, String specific_product_id) {
        this.name = name;
        this.price = price;
        this.quantity = quantity;
        this.img_front = img_front;
        this.subtotal = subtotal;
        this.specific_product_id = specific_product_id;
    }

    // Getters
    public String getName() {
        return name;
    }
    public String getImgfront() {
        return img_front;
    }
    public int getPrice() {
        return price;
    }


    public String getspecificproductid() {
        return specific_product_id;
    }
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }


    /**
     * Computed as price times quantity in int arithmetic, not read from the subtotal field; e.g.
     * price 1200 and quantity 3 give 3600 whatever subtotal was passed in.
     */
    public int getSubtotal() {
        return price * quantity;
    }

    // Setter for subtotal
    public void setSubtotal(int subtotal) {
        this.subtotal = subtotal;
    }
}
