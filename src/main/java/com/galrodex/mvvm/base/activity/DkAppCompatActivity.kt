package com.galrodex.mvvm.base.activity

import androidx.appcompat.app.AppCompatActivity

/** The library's plain activity base; the app's BaseActivity builds on it. */
abstract class DkAppCompatActivity : AppCompatActivity()
