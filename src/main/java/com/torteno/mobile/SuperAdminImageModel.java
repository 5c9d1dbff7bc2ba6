/*
 * Read-only model for one super admin product image record, holding its id, owner, image URL,
 * product id, price, stock, description and product name, all as Strings. It has only getters,
 * with no setters or constructor arguments, so its fields can only be filled by reflection, as
 * JSON deserialization does.
 */
package com.torteno.mobile;

public class SuperAdminImageModel {
    private String id;
    private String superadminid;
    private String productimageurl;
    private String productid;
    private String price;
    private String stock;
    private String description;
    private String specificproductname;

    public String getId() {
        return id;
    }

    public String getSuperadminid() {
        return superadminid;
    }

    public String getProductimageurl() {
        return productimageurl;
    }

    public String getProductid() {
        return productid;
    }

    public String getPrice() {
        return price;
    }

    public String getStock() {
        return stock;
    }

    public String getDescription() {
        return description;
    }

    public String getSpecificproductname() {
        return specificproductname;
    }
}
