package com.example.memoryproject.home.my.activity;

/**
 * 从“我的宗亲”列表（MyClanFragment）进入的宗亲主页：调用方已写好 clan_id，无其它参数
 */
public class ClanAllActivity extends ClanRelativesActivtity {
}
