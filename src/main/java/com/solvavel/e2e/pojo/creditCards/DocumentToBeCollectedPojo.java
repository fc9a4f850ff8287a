/*
 * Models a list of product entries, each naming a product, a new/existing value, a sub product and
 * the documents to collect for it. The nested entries use Gson SerializedName so JSON keys
 * containing spaces or a slash map onto plain Java fields.
 */
package com.solvavel.e2e.pojo.creditCards;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentToBeCollectedPojo {


    /**
     * Null until set or filled by deserialization; the getter returns this same list, so changes
     * made through it affect this object.
     */
    public List<Products> products;

    public List<Products> getProducts() {
        return products;
    }

    public void setProducts(List<Products> products) {
        this.products = products;
    }

    /**
     * Static nested class, so an entry can be created without an outer instance.
     */
    public static class Products {

        /**
         * Has no SerializedName, so its JSON key is the field name "Product" with that exact
         * capitalization.
         */
        public String Product;
        @SerializedName("New/Existing")
        public String NewExisting;
        @SerializedName("Sub Product")
        public String SubProduct;
        @SerializedName("Documents to be collected")
        public List<String> Documentstobecollected;

        public List<String> getDocumentstobecollected() {
            return Documentstobecollected;
        }

        public String getNewExisting() {
            return NewExisting;
        }

        public String getProduct() {
            return Product;
        }

        public String getSubProduct() {
            return SubProduct;
        }

        public void setDocumentstobecollected(List<String> documentstobecollected) {
            Documentstobecollected = documentstobecollected;
        }

        public void setNewExisting(String newExisting) {
            NewExisting = newExisting;
        }

        public void setProduct(String product) {
            Product = product;
        }

        public void setSubProduct(String subProduct) {
            SubProduct = subProduct;
        }
    }
}
