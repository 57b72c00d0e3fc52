/*
 * Wraps one shared SQLite database for the drug screens. A single instance holds the helper and
 * the current handle. Callers call open() before a query and close() afterwards. Array methods
 * copy a one-column result and close their cursor; the other read methods return a live cursor
 * that the caller must close. The favourite and recent tables hold one name per row in either
 * brand or drug, with 0 written into the other column, and the list and clear methods tell the two
 * kinds apart by that 0.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseAccess {

    /**
     * Built once in the constructor; its getWritableDatabase supplies the handle that open()
     * stores.
     */
    private SQLiteOpenHelper openHelper;
    /**
     * Null until open() runs, and every query reads through it. close() leaves the field pointing
     * at the closed handle.
     */
    private SQLiteDatabase database;
    private static DatabaseAccess instance;

    private DatabaseAccess(Context context){
        this.openHelper =new DatabaseHelper(context);
    }

    /**
     * Only the first caller's application context builds the helper, so no activity is kept.
     * Later calls return that same instance, whatever context they pass.
     */
    public static DatabaseAccess getInstance(Context context){
        if (instance == null){
            instance = new DatabaseAccess(context.getApplicationContext());
        }
        return instance;
    }


    public void open(){
        // Each insert and delete method below calls this itself, so those work even when the
        // caller has not opened the database.
        this.database = openHelper.getWritableDatabase();
    }

    public void close(){
        if (database != null){
            this.database.close();
        }
    }

    public String[] getMedicine(){
        Cursor c;
        String [] brandnames;
        // GROUP BY collapses repeated brand names to one row each, so a brand sold in several
        // forms appears once. An empty table yields a zero-length array.
        c = database.rawQuery("SELECT Brand FROM medinfo_brand group by brand", null);
        brandnames = new String[c.getCount()];
        // The loop reads exactly getCount() rows from here, so nothing is read on an empty result.
        c.moveToFirst();
        for (int i=0; i< c.getCount();i++) {
            brandnames[i] = c.getString(0);
            c.moveToNext();
        }

        c.close();
        return brandnames;
    }

    public String[] getDrug(){
        Cursor c;
        String [] drugdetail;
        c = database.rawQuery("SELECT drug_name FROM medinfo_drugs", null);
        drugdetail = new String[c.getCount()];

        c.moveToFirst();
        for (int i=0; i< c.getCount();i++) {
            drugdetail[i] = c.getString(0);
            c.moveToNext();
        }

        c.close();
        return drugdetail;
    }
    public String[] getCompanynames(){
        Cursor c;
        String [] CompanyName;
        c = database.rawQuery("SELECT Company FROM medinfo_brand group by company", null);
        CompanyName = new String[c.getCount()];

        c.moveToFirst();
        for (int i=0; i< c.getCount();i++) {
          CompanyName[i] = c.getString(0);
            c.moveToNext();
        }
        c.close();
        return  CompanyName;
    }

    public Cursor getIngredients(String brandname){
        // Returns every row for this exact brand whose Ingredients is not a single space, ordered
        // by dosage form descending.
        String brandingre = "select * from medinfo_brand where Brand = ? and Ingredients != ' '" +
                "order by Dosage_form desc";
        Cursor c = database.rawQuery(brandingre, new String[]{brandname});

        return c;
    }

    public Cursor getDetails(String brandname){
        // Same as getIngredients without the Ingredients filter, so rows whose Ingredients is a
        // single space are included.
        String brandinstructions = "select * from medinfo_brand where Brand = ? " +
                "order by Dosage_form desc";
        Cursor c = database.rawQuery(brandinstructions, new String[]{brandname});
        return c;
    }
    public Cursor getAlternate(String brandingredients){
        String alternates = "select DISTINCT Brand, Company from medinfo_brand where Ingredients like ? " +
                "order by brand asc";
        // The pattern needs a space on each side of the ingredient. For "Paracetamol", "x
        // Paracetamol y" matches, but a value that starts or ends with the name, with no space
        // beside it, does not.
        Cursor cursor = database.rawQuery(alternates, new String[]{"% " + brandingredients + " %"});
        return cursor;
    }
    public Cursor getAvailableforms(String brandingredients){
        String availableforms = "select DISTINCT Brand, Dosage_form from medinfo_brand where Ingredients like ?" +
                " order by brand asc";
        // Same pattern as getAlternate, giving one row per distinct brand and form pair, sorted so
        // each brand's rows are adjacent.
        Cursor cursor = database.rawQuery(availableforms, new String[]{"% " + brandingredients + " %"});
        return cursor;
    }
    public Cursor getBrandsforDrugs(String ingredients){
        String sql = "select DISTINCT brand, company from medinfo_brand where Ingredients like ? " +
                "order by brand asc";
        // Same filter and brand order as getAvailableforms, which lets the brand tab line the two
        // results up.
        Cursor cursor = database.rawQuery(sql, new String[]{"% " + ingredients + " %"});
        return cursor;
    }

    public Cursor getDruginfo(String drugName) {
        String brandinstructions = "select overview, indications, sideeffects, contraindication, warning, highrisk from medinfo_drugs where drug_name like ?";
        // The name is the whole LIKE pattern with no wildcards added, so it matches all of
        // drug_name, ignoring ASCII case by SQLite's default, unless the name holds % or _.
        Cursor cursor = database.rawQuery(brandinstructions, new String[]{drugName});
        return cursor;
    }

    public Cursor getDosageDetails(String drugname){
        String dosage = "select * from dosage where drug = ?";
        Cursor  cursor = database.rawQuery(dosage, new String[]{drugname});
        return cursor;
    }
    public Cursor getBrandsofCompany(String company){
        String brandscompany = "select * from medinfo_brand where company = ? " +
                "order by brand";
        Cursor cursor = database.rawQuery(brandscompany, new String[]{company});
        return cursor;
    }

    public Cursor getBrandsofCompanydrugs(String company, String ingredients){
        String brandscompanydrugs = "select * from medinfo_brand where ingredients like ? " +
                "and company = ?";
        // Only a leading space is required here: "% " + ingredients + "%" matches the name
        // followed by anything.
        Cursor cursor = database.rawQuery(brandscompanydrugs, new String[]{"% " + ingredients + "%", company});
        return cursor;
    }

    public Cursor getFavourite(String brandname){
        Cursor cursor = database.rawQuery("select * from favourite where brand = ?", new String[]{brandname});
        return cursor;
    }

    public Cursor getFavouritedrug(String drugname){
        Cursor cursor = database.rawQuery("select * from favourite where drug = ?", new String[]{drugname});
        return cursor;
    }
    public boolean insertBrandfav(String brandname) {
        open();
        ContentValues contentValues=new ContentValues();
        contentValues.put("brand", brandname);
        // A 0 in drug marks this as a brand favourite; getAllFavBrands and clearFavBrand rely on
        // it.
        contentValues.put("drug", 0);

        long rowid;

        rowid = database.insert("favourite", null, contentValues);

        if(rowid != -1) //check row is added or not if not added then it return -1
            return true;
        else
            return false;

    }



    public int deleteBrandfav(String brandname){
        open();
        // Removes every favourite row for the brand and returns how many went; 0 means none
        // existed.
        return database.delete("favourite", "brand = ?", new String[]{brandname});
    }

    public boolean insertDrugfav(String drugname){
        open();
        ContentValues contentValues=new ContentValues();
        contentValues.put("drug", drugname);
        contentValues.put("brand", 0);

        long rowid;

        rowid = database.insert("favourite", null, contentValues);

        if(rowid != -1) //check row is added or not if not added then it return -1
            return true;
        else
            return false;
    }
    public int deleteDrugfav(String drugname){
        open();
        return database.delete("favourite", "drug = ?", new String[]{drugname});
    }
    public Cursor getAllFavBrands(){
        // brand != 0 leaves out drug favourites; the newest come first by id.
        String fullFavBrands = "select brand from favourite where brand != 0 order by id desc";
        return  database.rawQuery(fullFavBrands, null);


    }
    public Cursor getAllDrugFav(){
        String fulldrugfav = "select drug from favourite where drug != 0 order by id desc";
        return  database.rawQuery(fulldrugfav, null);

    }

    public Cursor getAllRecentBrands(){
        // Groups repeated visits into one row per brand. The id comes from one of that brand's
        // rows, as SQLite picks for a bare column, and it is the id deleteBrandrecent takes.
        String fullRecentBrands = "select id, brand from recent where brand !=0 group by brand order by id desc";
        return database.rawQuery(fullRecentBrands, null);

    }

    public Cursor getAllRecentGeneric(){
        // GenericDrugInfo.addGenericRecent trims this list by the id of its last row.
        String fullRecentGenric = "select id, drug from recent where drug !=0 group by drug order by id desc";
        return database.rawQuery(fullRecentGenric, null);
    }

    public boolean insertBrandrecent(String brandname) {
        open();
        ContentValues contentValues=new ContentValues();
        contentValues.put("brand", brandname);
        contentValues.put("drug", 0);
        // Each visit adds a new row even when the brand is already present; the grouped queries
        // hide the repeats.
        long rowid = database.insert("recent", null, contentValues);

        if(rowid != -1) //check row is added or not if not added then it return -1
            return true;
        else
            return false;

    }
    /**
     * Deletes every row of the brand whose row has this id, so a brand visited more than once
     * leaves the grouped list.
     */
    public int deleteBrandrecent(String id){
        open();
        return database.delete("recent", "brand = (select brand from recent where id = ?)", new String[]{id});
    }

    public boolean insertGenericrecent(String drugname) {
        open();
        ContentValues contentValues=new ContentValues();
        contentValues.put("drug", drugname);
        contentValues.put("brand", 0);
        long rowid = database.insert("recent", null, contentValues);

        if(rowid != -1) //check row is added or not if not added then it return -1
            return true;
        else
            return false;
    }
    public int deleteGenericrecent(String id){
        open();
        // The subquery turns the id into a drug name, then deletes all rows with that name.
        return database.delete("recent", "drug = (select drug from recent where id = ?)", new String[]{id});
    }

    public int clearHistoryBrand(){
        open();
        // Brand rows carry 0 in drug, so matching drug against "0" clears brand history and keeps
        // drug history.
        return database.delete("recent", "drug = ?", new String[]{"0"});
    }
    public int clearHistoryGeneric(){
        open();
        return database.delete("recent", "brand = ?", new String[]{"0"});
    }

    public int clearFavBrand(){
        open();
        return database.delete("favourite", "drug = ?", new String[]{"0"});
    }

    public int clearFavGeneric(){
        open();
        return database.delete("favourite", "brand = ?", new String[]{"0"});
    }

    public Cursor multiDrug(String drugs){
        Cursor cursor =database.rawQuery("select * from multidrug where Drugs_included = ?", new String[]{drugs});
        return cursor;
    }
}
