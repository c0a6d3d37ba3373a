/*
 * Lets the user enter a seven-character vehicle plate through two on-screen keyboards and submit
 * it in a car-lookup request. Seven radio buttons each hold one plate character. Checking a button
 * shows either the Chinese province keyboard (first cell) or the letter and digit keyboard (other
 * cells), and each key press writes into the checked cell and checks the next one, if any. On
 * start a remote API is asked for a default car code, whose characters are spread over the cells.
 * The find button joins the cells and sends them, with an id read from shared preferences, to a
 * second API call, and shows the reply's message when its status is 2.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.EnBase;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.model.entity.FindCarEntity;
import com.example.shenzhen_world.mvp.model.entity.GetDefaultCarEntity;
import com.example.shenzhen_world.mvp.view.adapter.KeyBoardItemAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts both as the check listener for the seven plate cells and as the key listener for all eight
 * keyboard row adapters, so every cell change and every key press is routed back into this
 * activity.
 */
public class FindCarActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, KeyBoardItemAdapter.KeyLisInterface {
    private final String TAG = "FindCarActivity";
    /**
     * Opened in onCreate from the "shenzhen" preferences file; getStopMsg and findCar both read
     * its "id" entry.
     */
    private SharedPreferences sp;

    private TextView mFind;

    private LinearLayout chKeyBoard;
    private TextView chKeyBoardCancel;

    /**
     * The four rows of the Chinese keyboard, each a grid whose span count in findView equals the
     * number of keys in its list, so every row fits on one line.
     */
    private RecyclerView chList1, chList2, chList3, chList4;

    /**
     * Key labels for the Chinese rows; addChKeyBoard fills them and setView hands them to the
     * adapters, so they must exist before setView runs.
     */
    private List<String> chKeyList1;
    private List<String> chKeyList2;
    private List<String> chKeyList3;
    private List<String> chKeyList4;

    private LinearLayout enKeyBoard;
    private TextView enKeyBoardCancel;

    /**
     * Rows of the letter and digit keyboard; all four use ten columns, so the seven-key last row
     * leaves three columns empty.
     */
    private RecyclerView enList1, enList2, enList3, enList4;

    private List<String> enKeyList1;
    private List<String> enKeyList2;
    private List<String> enKeyList3;
    private List<String> enKeyList4;

    /**
     * The seven plate cells, from the province character to the last; their trimmed text is what
     * the find button submits.
     */
    private RadioButton tv1, tv2, tv3, tv4, tv5, tv6, tv7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置状态栏颜色
        MyTool.setStatusBarColor(this);

        setContentView(R.layout.activity_findcar);

        // 初始化缓存文件
        if (sp == null) {
            // 获取缓存文件对象, 调用`getSharedPreferences(String,int)`方法, 该方法是在`Context`上下文类中
            sp = getSharedPreferences("shenzhen", MODE_PRIVATE);
        }

        // 获取标题栏
        RelativeLayout titlebar = findViewById(R.id.findcar_bar);

        // 显示标题
        TextView title = titlebar.findViewById(R.id.titlebar_title);
        title.setText(getResources().getString(R.string.string_parking_find));

        // 返回上一个页面
        titlebar.findViewById(R.id.titlebar_back).setOnClickListener(v -> {
            finish();
        });

        // 键盘资源
        addChKeyBoard();

        findView();

        setListener();

        setView();

        // Runs asynchronously; a successful reply fills the cells later and overwrites anything
        // the user has typed by then.
        getStopMsg();

        mFind = findViewById(R.id.findcar_find);
        mFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str1 = tv1.getText().toString().trim();
                String str2 = tv2.getText().toString().trim();
                String str3 = tv3.getText().toString().trim();
                String str4 = tv4.getText().toString().trim();
                String str5 = tv5.getText().toString().trim();
                String str6 = tv6.getText().toString().trim();
                String str7 = tv7.getText().toString().trim();

                // All seven cells must be non-empty after trimming. For cells 粤, B, 1, 2, 3, 4, 5
                // the request carries "粤B12345", while a single blank cell shows the input-error
                // toast instead and sends nothing.
                if (!"".equals(str1) && !"".equals(str2) && !"".equals(str3) && !"".equals(str4)
                        && !"".equals(str5) && !"".equals(str6) && !"".equals(str7)){
                    StringBuilder builder = new StringBuilder();
                    builder.append(str1)
                            .append(str2)
                            .append(str3)
                            .append(str4)
                            .append(str5)
                            .append(str6)
                            .append(str7);
                    LogUtils.d(TAG, builder.toString());
                    findCar(builder.toString());
                } else {
                    Toast.makeText(FindCarActivity.this, "车牌号输入错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void addChKeyBoard() {
        chKeyList1 = new ArrayList<>();
        chKeyList1.add("京");
        chKeyList1.add("沪");
        chKeyList1.add("粤");
        chKeyList1.add("津");
        chKeyList1.add("冀");
        chKeyList1.add("晋");
        chKeyList1.add("蒙");
        chKeyList1.add("辽");
        chKeyList1.add("吉");
        chKeyList1.add("黑");

        chKeyList2 = new ArrayList<>();
        chKeyList2.add("苏");
        chKeyList2.add("浙");
        chKeyList2.add("皖");
        chKeyList2.add("闽");
        chKeyList2.add("赣");
        chKeyList2.add("鲁");
        chKeyList2.add("豫");
        chKeyList2.add("鄂");
        chKeyList2.add("湘");

        chKeyList3 = new ArrayList<>();
        chKeyList3.add("桂");
        chKeyList3.add("琼");
        chKeyList3.add("渝");
        chKeyList3.add("川");
        chKeyList3.add("贵");
        chKeyList3.add("云");
        chKeyList3.add("藏");

        chKeyList4 = new ArrayList<>();
        chKeyList4.add("陕");
        chKeyList4.add("甘");
        chKeyList4.add("青");
        chKeyList4.add("宁");
        chKeyList4.add("新");

        enKeyList1 = new ArrayList<>();
        enKeyList1.add("1");
        enKeyList1.add("2");
        enKeyList1.add("3");
        enKeyList1.add("4");
        enKeyList1.add("5");
        enKeyList1.add("6");
        enKeyList1.add("7");
        enKeyList1.add("8");
        enKeyList1.add("9");
        enKeyList1.add("0");

        enKeyList2 = new ArrayList<>();
        enKeyList2.add("A");
        enKeyList2.add("B");
        enKeyList2.add("C");
        enKeyList2.add("D");
        enKeyList2.add("E");
        enKeyList2.add("F");
        enKeyList2.add("G");
        enKeyList2.add("H");
        enKeyList2.add("J");
        enKeyList2.add("K");

        enKeyList3 = new ArrayList<>();
        enKeyList3.add("L");
        enKeyList3.add("M");
        enKeyList3.add("N");
        enKeyList3.add("P");
        enKeyList3.add("Q");
        enKeyList3.add("R");
        enKeyList3.add("S");
        enKeyList3.add("T");
        enKeyList3.add("U");
        enKeyList3.add("V");

        enKeyList4 = new ArrayList<>();
        enKeyList4.add("W");
        enKeyList4.add("X");
        enKeyList4.add("Y");
        enKeyList4.add("Z");
        enKeyList4.add("港");
        enKeyList4.add("澳");
        enKeyList4.add("学");
    }

    /**
     * Looks up the cells and both keyboards and gives every row a grid layout manager. Each
     * keyboard's cancel button hides only its own keyboard, and only while it is visible.
     */
    private void findView() {
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);
        tv7 = findViewById(R.id.tv7);

        chKeyBoard = findViewById(R.id.findcar_keyboard_ch);
        chKeyBoardCancel = chKeyBoard.findViewById(R.id.keyboard_ch_cancel);
        chKeyBoardCancel.setOnClickListener(v -> {
            if (chKeyBoard.getVisibility() == View.VISIBLE) {
                chKeyBoard.setVisibility(View.GONE);
            }
        });

        chList1 = chKeyBoard.findViewById(R.id.kyeboard_ch_list_1);
        // Span counts 10, 9, 7 and 5 match the sizes of chKeyList1 to chKeyList4.
        GridLayoutManager chManager1 = new GridLayoutManager(this , 10);
        chList1.setLayoutManager(chManager1);

        chList2 = chKeyBoard.findViewById(R.id.kyeboard_ch_list_2);
        GridLayoutManager chManager2 = new GridLayoutManager(this , 9);
        chList2.setLayoutManager(chManager2);

        chList3 = chKeyBoard.findViewById(R.id.kyeboard_ch_list_3);
        GridLayoutManager chManager3 = new GridLayoutManager(this , 7);
        chList3.setLayoutManager(chManager3);

        chList4 = chKeyBoard.findViewById(R.id.kyeboard_ch_list_4);
        GridLayoutManager chManager4 = new GridLayoutManager(this , 5);
        chList4.setLayoutManager(chManager4);


        enKeyBoard = findViewById(R.id.findcar_keyboard_en);
        enKeyBoardCancel = enKeyBoard.findViewById(R.id.keyboard_en_cancel);
        enKeyBoardCancel.setOnClickListener(v -> {
            if (enKeyBoard.getVisibility() == View.VISIBLE) {
                enKeyBoard.setVisibility(View.GONE);
            }
        });

        enList1 = enKeyBoard.findViewById(R.id.kyeboard_en_list_1);
        GridLayoutManager enManager1 = new GridLayoutManager(this , 10);
        enList1.setLayoutManager(enManager1);

        enList2 = enKeyBoard.findViewById(R.id.kyeboard_en_list_2);
        GridLayoutManager enManager2 = new GridLayoutManager(this , 10);
        enList2.setLayoutManager(enManager2);

        enList3 = enKeyBoard.findViewById(R.id.kyeboard_en_list_3);
        GridLayoutManager enManager3 = new GridLayoutManager(this , 10);
        enList3.setLayoutManager(enManager3);

        enList4 = enKeyBoard.findViewById(R.id.kyeboard_en_list_4);
        GridLayoutManager enManager4 = new GridLayoutManager(this , 10);
        enList4.setLayoutManager(enManager4);
    }

    /**
     * All seven cells share this activity as their listener, so onCheckedChanged sees changes to
     * any of them.
     */
    private void setListener() {
        tv1.setOnCheckedChangeListener(this);
        tv2.setOnCheckedChangeListener(this);
        tv3.setOnCheckedChangeListener(this);
        tv4.setOnCheckedChangeListener(this);
        tv5.setOnCheckedChangeListener(this);
        tv6.setOnCheckedChangeListener(this);
        tv7.setOnCheckedChangeListener(this);
    }

    /**
     * Gives each row its own adapter over the matching list and registers this activity on it, so
     * a tap on any key of either keyboard ends in keyListener.
     */
    private void setView() {
        KeyBoardItemAdapter chKeyGVAdapter1 = new KeyBoardItemAdapter(R.layout.item_keyboard, chKeyList1);
        chList1.setAdapter(chKeyGVAdapter1);
        chKeyGVAdapter1.setKeyLisInterface(FindCarActivity.this);

        KeyBoardItemAdapter chKeyGVAdapter2 = new KeyBoardItemAdapter(R.layout.item_keyboard, chKeyList2);
        chList2.setAdapter(chKeyGVAdapter2);
        chKeyGVAdapter2.setKeyLisInterface(FindCarActivity.this);

        KeyBoardItemAdapter chKeyGVAdapter3 = new KeyBoardItemAdapter(R.layout.item_keyboard, chKeyList3);
        chList3.setAdapter(chKeyGVAdapter3);
        chKeyGVAdapter3.setKeyLisInterface(FindCarActivity.this);

        KeyBoardItemAdapter chKeyGVAdapter4 = new KeyBoardItemAdapter(R.layout.item_keyboard, chKeyList4);
        chList4.setAdapter(chKeyGVAdapter4);
        chKeyGVAdapter4.setKeyLisInterface(FindCarActivity.this);


        KeyBoardItemAdapter enKeyGVAdapter1 = new KeyBoardItemAdapter(R.layout.item_keyboard, enKeyList1);
        enList1.setAdapter(enKeyGVAdapter1);
        enKeyGVAdapter1.setKeyLisInterface(FindCarActivity.this);

        KeyBoardItemAdapter enKeyGVAdapter2 = new KeyBoardItemAdapter(R.layout.item_keyboard, enKeyList2);
        enList2.setAdapter(enKeyGVAdapter2);
        enKeyGVAdapter2.setKeyLisInterface(FindCarActivity.this);

        KeyBoardItemAdapter enKeyGVAdapter3 = new KeyBoardItemAdapter(R.layout.item_keyboard, enKeyList3);
        enList3.setAdapter(enKeyGVAdapter3);
        enKeyGVAdapter3.setKeyLisInterface(FindCarActivity.this);

        KeyBoardItemAdapter enKeyGVAdapter4 = new KeyBoardItemAdapter(R.layout.item_keyboard, enKeyList4);
        enList4.setAdapter(enKeyGVAdapter4);
        enKeyGVAdapter4.setKeyLisInterface(FindCarActivity.this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.tv1:
                showKeyBoard();
                break;
            case R.id.tv2:
                showKeyBoard();
                break;
            case R.id.tv3:
                showKeyBoard();
                break;
            case R.id.tv4:
                showKeyBoard();
                break;
            case R.id.tv5:
                showKeyBoard();
                break;
            case R.id.tv6:
                showKeyBoard();
                break;
            case R.id.tv7:
                showKeyBoard();
                break;
            default:
                break;
        }
    }

    /**
     * Picks the keyboard from the first checked cell in order: the Chinese board for tv1, and the
     * letter board for tv2 or any other case, including when no cell is checked. The other board
     * is hidden first, so after a switch at most one of the two is visible.
     */
    private void showKeyBoard() {
        if (tv1.isChecked()) {
            // Nothing changes when the target board is already showing; only a board in the GONE
            // state is switched in, so one left INVISIBLE stays as it is.
            if (chKeyBoard != null && chKeyBoard.getVisibility() == View.GONE) {
                if (enKeyBoard.getVisibility() == View.VISIBLE) {
                    enKeyBoard.setVisibility(View.GONE);
                }
                chKeyBoard.setVisibility(View.VISIBLE);
            }
        } else if (tv2.isChecked()) {
            if (enKeyBoard != null && enKeyBoard.getVisibility() == View.GONE) {
                if (chKeyBoard.getVisibility() == View.VISIBLE) {
                    chKeyBoard.setVisibility(View.GONE);
                }
                enKeyBoard.setVisibility(View.VISIBLE);
            }
        } else {
            if (enKeyBoard != null && enKeyBoard.getVisibility() == View.GONE) {
                if (chKeyBoard.getVisibility() == View.VISIBLE) {
                    chKeyBoard.setVisibility(View.GONE);
                }
                enKeyBoard.setVisibility(View.VISIBLE);
            }
        }
    }

    private void getStopMsg() {
        // Reads the stored "id" entry; when none is stored, the literal "id" is sent instead.
        String openId = sp.getString("id", "id");
        EnBase.getEnApi().getDefaultCar(openId).enqueue(new Callback<GetDefaultCarEntity>() {
            @Override
            public void onResponse(Call<GetDefaultCarEntity> call, Response<GetDefaultCarEntity> response) {
                GetDefaultCarEntity entity = response.body();
                // Only a body whose code is "success" fills the cells; any other reply, or a
                // missing body, leaves them as they are.
                if (entity != null && "success".equals(entity.getCode())) {
                    LogUtils.d(TAG, entity.getCarCode());
                    // Each element of the split holds one character of the car code; plateChars[0] is a
                    // filler, so indices 1 to 7 hold the seven characters on every platform.
                    String[] plateChars = (" " + entity.getCarCode()).split("(?!^)");
                    LogUtils.d(TAG, plateChars);

                    // For car code "粤B12345", plateChars is [" ", "粤", "B", "1", "2", "3", "4",
                    // "5"], so tv1 gets 粤 and tv7 gets 5. Trim turns a space character into an
                    // empty cell, and characters after the seventh are not shown.
                    tv1.setText(plateChars[1].trim());
                    tv2.setText(plateChars[2].trim());
                    tv3.setText(plateChars[3].trim());
                    tv4.setText(plateChars[4].trim());
                    tv5.setText(plateChars[5].trim());
                    tv6.setText(plateChars[6].trim());
                    tv7.setText(plateChars[7].trim());
                }
            }

            @Override
            public void onFailure(Call<GetDefaultCarEntity> call, Throwable t) {
                LogUtils.d(TAG, t.getMessage());
            }
        });
    }

    /**
     * Sends the joined plate together with the same stored id that getStopMsg uses.
     */
    private void findCar(String carNo) {
        String openId = sp.getString("id", "id");
        EnBase.getEnApi().findCar(openId, carNo).enqueue(new Callback<FindCarEntity>() {
            @Override
            public void onResponse(Call<FindCarEntity> call, Response<FindCarEntity> response) {
                FindCarEntity entity = response.body();
                if (entity != null) {
                    LogUtils.d(TAG, entity.toString());
                    // Only status 2 is shown to the user, using the server's message text; any
                    // other status is only logged.
                    if (entity.getStatus() == 2) {
                        Toast.makeText(FindCarActivity.this, entity.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<FindCarEntity> call, Throwable t) {
                LogUtils.d(TAG, t.getMessage());
                // Every failure, not just a timeout, shows this same timeout toast.
                Toast.makeText(FindCarActivity.this, "连接超时", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void keyListener(String key) {
        if (tv1.isChecked()) {
            tv1.setText(key);
            tv2.setChecked(true);
        } else if (tv2.isChecked()) {
            tv2.setText(key);
            tv3.setChecked(true);
        } else if (tv3.isChecked()) {
            tv3.setText(key);
            tv4.setChecked(true);
        } else if (tv4.isChecked()) {
            tv4.setText(key);
            tv5.setChecked(true);
        } else if (tv5.isChecked()) {
            tv5.setText(key);
            tv6.setChecked(true);
        } else if (tv6.isChecked()) {
            tv6.setText(key);
            tv7.setChecked(true);
        } else if (tv7.isChecked()) {
            tv7.setText(key);
        }
    }

}
