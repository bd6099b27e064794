package com.bravobex.person.view.test;

import androidx.appcompat.app.AppCompatActivity;

/** Written from its one caller (MainFragVM.test): the screen that caller opens; it holds nothing. */
public class TestActivity extends AppCompatActivity {
}
