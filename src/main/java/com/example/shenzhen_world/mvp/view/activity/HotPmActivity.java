/*
 * Builds a help screen with five question rows that behave as an accordion. onCreate binds the
 * title bar, a feedback link and each row's checkbox and text, then routes every row tap to
 * onClick. onClick maps the tapped row to one of five check methods. Each check method changes
 * that row's checkbox and text together. Opening a row clears the other four checkboxes and hides
 * their texts, so opening never leaves two rows marked open. The checkboxes are the only record of
 * which row is open.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.JumpActivityRequest;
import com.example.shenzhen_world.app.utils.MyTool;

public class HotPmActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The check methods read these boxes with isChecked to decide between closing and opening, so
     * a box must be changed only together with its text.
     */
    private CheckBox issuesOneCheck;
    private CheckBox issuesTwoCheck;
    private CheckBox issuesThreeCheck;
    private CheckBox issuesFourCheck;
    private CheckBox issuesFiveCheck;
    /**
     * The check methods show a text only when they check its box, and hide it whenever they
     * uncheck that box.
     */
    private TextView issuesOneTitle;
    private TextView issuesTwoTitle;
    private TextView issuesThreeTitle;
    private TextView issuesFourTitle;
    private TextView issuesFiveTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyTool.setStatusBarColor(this);
        setContentView(R.layout.activity_hotpm);

        // Title and back views are looked up inside hot_bar, so only views within that bar can
        // match these ids.
        final RelativeLayout rlBar = findViewById(R.id.hot_bar);
        TextView titleView = rlBar.findViewById(R.id.titlebar_title);
        titleView.setText(getResources().getString(R.string.string_hot_issues));

        ImageView titleBack = rlBar.findViewById(R.id.titlebar_back);
        titleBack.setOnClickListener(v -> finish());

        TextView feedbackLink = findViewById(R.id.hot_wback);
        feedbackLink.setOnClickListener(v -> JumpActivityRequest.jumpFeedBackActivity(HotPmActivity.this));

        // Row containers stay local because only their click listener is needed, while boxes and
        // texts go into fields for the check methods to change later.
        LinearLayout hotOne = findViewById(R.id.hot_issues_one);
        issuesOneCheck = findViewById(R.id.hot_issues_one_check);
        issuesOneTitle = findViewById(R.id.hot_issues_one_title);
        LinearLayout hotTwo = findViewById(R.id.hot_issues_two);
        issuesTwoCheck = findViewById(R.id.hot_issues_two_check);
        issuesTwoTitle = findViewById(R.id.hot_issues_two_title);
        LinearLayout hotThree = findViewById(R.id.hot_issues_three);
        issuesThreeCheck = findViewById(R.id.hot_issues_three_check);
        issuesThreeTitle = findViewById(R.id.hot_issues_three_title);
        LinearLayout hotFour = findViewById(R.id.hot_issues_four);
        issuesFourCheck = findViewById(R.id.hot_issues_four_check);
        issuesFourTitle = findViewById(R.id.hot_issues_four_title);
        LinearLayout hotFive = findViewById(R.id.hot_issues_five);
        issuesFiveCheck = findViewById(R.id.hot_issues_five_check);
        issuesFiveTitle = findViewById(R.id.hot_issues_five_title);

        // All five rows share this activity as listener, so onClick must tell them apart by view
        // id.
        hotOne.setOnClickListener(this);
        hotTwo.setOnClickListener(this);
        hotThree.setOnClickListener(this);
        hotFour.setOnClickListener(this);
        hotFive.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row id leads to its own check method, so the order of the cases does not matter,
        // and any other id is ignored.
        switch (v.getId()) {
            case R.id.hot_issues_five:
                checkFive();
                break;
            case R.id.hot_issues_four:
                checkFour();
                break;
            case R.id.hot_issues_one:
                checkOne();
                break;
            case R.id.hot_issues_three:
                checkThree();
                break;
            case R.id.hot_issues_two:
                checkTwo();
                break;
            default:
                break;
        }
    }

    /**
     * A tap on an open row closes only that row. A tap on a closed row opens it and closes the
     * rest. Example: with row two open, tapping row five unchecks box two, hides text two, checks
     * box five and shows text five.
     */
    private void checkFive() {
        if (issuesFiveCheck.isChecked()) {
            issuesFiveCheck.setChecked(false);
            issuesFiveTitle.setVisibility(View.GONE);
        } else {
            issuesOneCheck.setChecked(false);
            issuesTwoCheck.setChecked(false);
            issuesThreeCheck.setChecked(false);
            issuesFourCheck.setChecked(false);
            issuesFiveCheck.setChecked(true);
            issuesOneTitle.setVisibility(View.GONE);
            issuesTwoTitle.setVisibility(View.GONE);
            issuesThreeTitle.setVisibility(View.GONE);
            issuesFourTitle.setVisibility(View.GONE);
            issuesFiveTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Row four follows the same pattern: it closes alone, or opens while clearing rows one, two,
     * three and five.
     */
    private void checkFour() {
        if (issuesFourCheck.isChecked()) {
            issuesFourCheck.setChecked(false);
            issuesFourTitle.setVisibility(View.GONE);
        } else {
            issuesOneCheck.setChecked(false);
            issuesTwoCheck.setChecked(false);
            issuesThreeCheck.setChecked(false);
            issuesFourCheck.setChecked(true);
            issuesFiveCheck.setChecked(false);
            issuesOneTitle.setVisibility(View.GONE);
            issuesTwoTitle.setVisibility(View.GONE);
            issuesThreeTitle.setVisibility(View.GONE);
            issuesFourTitle.setVisibility(View.VISIBLE);
            issuesFiveTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Row three closes alone, or opens while clearing the other four rows.
     */
    private void checkThree() {
        if (issuesThreeCheck.isChecked()) {
            issuesThreeCheck.setChecked(false);
            issuesThreeTitle.setVisibility(View.GONE);
        } else {
            issuesOneCheck.setChecked(false);
            issuesTwoCheck.setChecked(false);
            issuesThreeCheck.setChecked(true);
            issuesFourCheck.setChecked(false);
            issuesFiveCheck.setChecked(false);
            issuesOneTitle.setVisibility(View.GONE);
            issuesTwoTitle.setVisibility(View.GONE);
            issuesThreeTitle.setVisibility(View.VISIBLE);
            issuesFourTitle.setVisibility(View.GONE);
            issuesFiveTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Row two closes alone, or opens while clearing the other four rows.
     */
    private void checkTwo() {
        if(issuesTwoCheck.isChecked()) {
            issuesTwoCheck.setChecked(false);
            issuesTwoTitle.setVisibility(View.GONE);
        } else {
            issuesOneCheck.setChecked(false);
            issuesTwoCheck.setChecked(true);
            issuesThreeCheck.setChecked(false);
            issuesFourCheck.setChecked(false);
            issuesFiveCheck.setChecked(false);
            issuesOneTitle.setVisibility(View.GONE);
            issuesTwoTitle.setVisibility(View.VISIBLE);
            issuesThreeTitle.setVisibility(View.GONE);
            issuesFourTitle.setVisibility(View.GONE);
            issuesFiveTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Row one closes alone, or opens while clearing rows two to five.
     */
    private void checkOne() {
        if (issuesOneCheck.isChecked()) {
            issuesOneCheck.setChecked(false);
            issuesOneTitle.setVisibility(View.GONE);
        } else {
            issuesOneCheck.setChecked(true);
            issuesTwoCheck.setChecked(false);
            issuesThreeCheck.setChecked(false);
            issuesFourCheck.setChecked(false);
            issuesFiveCheck.setChecked(false);
            issuesOneTitle.setVisibility(View.VISIBLE);
            issuesTwoTitle.setVisibility(View.GONE);
            issuesThreeTitle.setVisibility(View.GONE);
            issuesFourTitle.setVisibility(View.GONE);
            issuesFiveTitle.setVisibility(View.GONE);
        }
    }

}
