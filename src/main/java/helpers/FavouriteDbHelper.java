/*
 * Keeps favourite image names in a SQLite table with one text column and an auto-increment id,
 * offering insert, delete, a membership check and a full listing. Delete, insert and listing close
 * the database after use.
 */
package helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class FavouriteDbHelper extends SQLiteOpenHelper {
    private Context context;
    public FavouriteDbHelper(Context context) {
        super(context, "CHATDB", null, 1);
        this.context = context;
        // Creating the table on every construction is harmless because the statement uses IF NOT
        // EXISTS, and it also recreates the table after onUpgrade has dropped it.
        onCreate(getReadableDatabase());


    }

    public void deleteFavourite(String name){
        String query = "DELETE FROM favouritedata WHERE imgname=+?";
        SQLiteDatabase database = getWritableDatabase();
        database.execSQL(query, new Object[]{name});
        database.close();
    }

    public void insertFavourite(String name)
    {
        SQLiteDatabase database=getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put("imgname",name);
        // No existence check is made, so inserting the same name twice stores two rows, and
        // deleteFavourite later removes both.
        database.insert("favouritedata", null, cv);
        database.close();

    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        String qry="CREATE TABLE IF NOT EXISTS favouritedata" +" (" +
                "imgname" +" TEXT," +
                "AUTOID"+" INTEGER PRIMARY KEY AUTOINCREMENT);";
        db.execSQL(qry);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is dropped but not recreated here; the onCreate call in the constructor
        // recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS favouritedata");
    }

    public boolean isFavourite(String name){
        String query = "SELECT *FROM favouritedata WHERE imgname=+?";
        SQLiteDatabase database = getWritableDatabase();
        Cursor c = database.rawQuery(query, new String[]{name});
        // The database is left open here.
        boolean found = c.getCount() != 0;
        c.close();
        return found;
    }
    public ArrayList<String> getFavourites(){
        ArrayList<String> arr = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM favouritedata", null);
        if (cursor.moveToFirst()) {
            do {
                // Column 0 is imgname because it is declared first; an empty table yields an empty
                // list, and a duplicated name appears once per row.
                arr.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return arr;
    }

}
