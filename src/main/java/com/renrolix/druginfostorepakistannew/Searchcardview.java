/*
 * Holds one search result's brand name, company name and available forms as strings that are set
 * in the constructor and can only be read afterwards.
 */
package com.renrolix.druginfostorepakistannew;

public class Searchcardview {

    private String Availableforms;
    private String BrandName;
    private String CompanyName;

    /**
     * The parameters come in brand, company, forms order, so callers must pass them in that order
     * whatever order the fields are assigned in.
     */
    public Searchcardview(String brandName, String companyName, String availableforms) {

        Availableforms = availableforms;
        BrandName = brandName;
        CompanyName = companyName;
    }



    public String getBrandName() {
        return BrandName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getAvailableforms() {
        return Availableforms;
    }

}
