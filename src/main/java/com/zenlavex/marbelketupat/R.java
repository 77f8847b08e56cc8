package com.zenlavex.marbelketupat;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int padding_large=0x7f050004;
        public static final int padding_medium=0x7f050003;
        public static final int padding_small=0x7f050002;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int bgcollection=0x7f020002;
        public static final int drop=0x7f020003;
        public static final int zenlavex=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int loading=0x7f020006;
        public static final int logo=0x7f020007;
        public static final int logocollection=0x7f020008;
        public static final int marbel_1=0x7f020009;
        public static final int marbel_10=0x7f02000a;
        public static final int marbel_11=0x7f02000b;
        public static final int marbel_12=0x7f02000c;
        public static final int marbel_13=0x7f02000d;
        public static final int marbel_14=0x7f02000e;
        public static final int marbel_15=0x7f02000f;
        public static final int marbel_16=0x7f020010;
        public static final int marbel_17=0x7f020011;
        public static final int marbel_18=0x7f020012;
        public static final int marbel_19=0x7f020013;
        public static final int marbel_2=0x7f020014;
        public static final int marbel_20=0x7f020015;
        public static final int marbel_21=0x7f020016;
        public static final int marbel_22=0x7f020017;
        public static final int marbel_23=0x7f020018;
        public static final int marbel_24=0x7f020019;
        public static final int marbel_25=0x7f02001a;
        public static final int marbel_26=0x7f02001b;
        public static final int marbel_27=0x7f02001c;
        public static final int marbel_28=0x7f02001d;
        public static final int marbel_29=0x7f02001e;
        public static final int marbel_3=0x7f02001f;
        public static final int marbel_30=0x7f020020;
        public static final int marbel_31=0x7f020021;
        public static final int marbel_32=0x7f020022;
        public static final int marbel_33=0x7f020023;
        public static final int marbel_34=0x7f020024;
        public static final int marbel_35=0x7f020025;
        public static final int marbel_36=0x7f020026;
        public static final int marbel_37=0x7f020027;
        public static final int marbel_38=0x7f020028;
        public static final int marbel_39=0x7f020029;
        public static final int marbel_4=0x7f02002a;
        public static final int marbel_40=0x7f02002b;
        public static final int marbel_41=0x7f02002c;
        public static final int marbel_42=0x7f02002d;
        public static final int marbel_43=0x7f02002e;
        public static final int marbel_44=0x7f02002f;
        public static final int marbel_5=0x7f020030;
        public static final int marbel_6=0x7f020031;
        public static final int marbel_7=0x7f020032;
        public static final int marbel_8=0x7f020033;
        public static final int marbel_9=0x7f020034;
        public static final int rak=0x7f020035;
        public static final int sab=0x7f020036;
        public static final int title=0x7f020037;
        public static final int titlecollection=0x7f020038;
    }
    public static final class id {
        public static final int action_settings=0x7f090007;
        public static final int imageView1=0x7f090003;
        public static final int imageView2=0x7f090004;
        public static final int imageView3=0x7f090005;
        public static final int linearLayout1=0x7f090002;
        public static final int linearSplash=0x7f090006;
        public static final int listView1=0x7f090000;
        public static final int relative=0x7f090001;
    }
    public static final class layout {
        public static final int activity_marbel_collection=0x7f030000;
        public static final int activity_marbel_puzzle=0x7f030001;
        public static final int row_collection=0x7f030002;
        public static final int row_top=0x7f030003;
        public static final int splash=0x7f030004;
    }
    public static final class menu {
        public static final int marbel_ketupat=0x7f080000;
    }
    public static final class raw {
        public static final int zenlavex=0x7f040000;
        public static final int marbel=0x7f040001;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
