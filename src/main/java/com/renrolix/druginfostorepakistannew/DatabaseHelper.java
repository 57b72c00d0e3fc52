/*
 * Points SQLiteAssetHelper at the prepackaged druginfostore.db in the app's assets, so the
 * database ships with the app and is not built in code; DatabaseAccess opens it through this
 * class. The constants name the six tables that DatabaseAccess queries.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelper extends SQLiteAssetHelper {

    private static final String DB_Name = "druginfostore.db";
    public static final String Table_Name1 = "medinfo_brand";
    public static final String Table_Name2 = "medinfo_drugs";
    public static final String Table_Name3 = "dosage";
    public static final String Table_Name4 ="favourite";
    public static final String Table_Name5 ="recent";
    public static final String Table_Name6 ="multidrug";
    private static final int BD_Version = 10;








    public DatabaseHelper(Context context){
        super(context, DB_Name,  null, BD_Version);

    }



}
