package com.ixtelor.apponly;

import android.content.Context;
import android.content.SharedPreferences;

//Lưu trạng thái đã chấp nhận chính sách bằng SharedPreferences

public class SharedprefManager {
    private SharedPreferences sharedPreferences; //Sử dụng đối tượng SharedPreferences
    private Context mContext;

    public SharedprefManager(Context mContext) { //Truyền vào context
        this.mContext = mContext;
        // The file name and the key must not change, or users who accepted see the policy again.
        sharedPreferences = mContext.getSharedPreferences("share_polycy", Context.MODE_PRIVATE);
    }


    /**
     * commit() writes synchronously, so the flag is stored before navigation.
     */
    public void setCheckedPolyci(boolean check) {
        //Sử dụng đối tượng Editor cho SharedPreferences
        //Trên đối tượng Editor thì gọi phương thức putXXX() để ghi.
        //Ở đây mình sử dụng boolean nên mình dùng hàm putBoolean
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //Ghi vào editor
        editor.putBoolean("polyci", check);
        //Lưu những gì đã ghi ở dòng lệnh trên ra file SharedPreferences
        editor.commit();
    }

    /**
     * Defaults to false, so a fresh install shows the policy screen.
     */
    public boolean getCheckedPolyci() {
        //Đọc giá trị từ SharedPreferences
        //Tham số Key,và giá trị mặc định
        return sharedPreferences.getBoolean("polyci", false);
    }
}
