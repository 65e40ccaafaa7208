package com.lordedor.decision;

public final class R {
    public static final class anim {
        public static final int in_left=0x7f040000;
        public static final int in_right=0x7f040001;
        public static final int out_left=0x7f040002;
        public static final int out_right=0x7f040003;
    }
    public static final class array {
        public static final int reason_compare_list=0x7f070000;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f060000;
        public static final int ga_reportUncaughtExceptions=0x7f060001;
    }
    public static final class color {
        public static final int bg_color=0x7f080000;
        public static final int bottom_click=0x7f080008;
        public static final int choose_rate_0=0x7f080009;
        public static final int choose_rate_0_0=0x7f08000e;
        public static final int choose_rate_0_1=0x7f08000f;
        public static final int choose_rate_0_2=0x7f080010;
        public static final int choose_rate_0_3=0x7f080011;
        public static final int choose_rate_0_4=0x7f080012;
        public static final int choose_rate_1=0x7f08000a;
        public static final int choose_rate_2=0x7f08000b;
        public static final int choose_rate_3=0x7f08000c;
        public static final int choose_rate_4=0x7f08000d;
        public static final int cube_list_0=0x7f080004;
        public static final int cube_list_1=0x7f080005;
        public static final int cube_list_2=0x7f080006;
        public static final int cube_list_3=0x7f080007;
        public static final int decision_list_cell_bg_click=0x7f080002;
        public static final int dialog_txtColor=0x7f080013;
        public static final int txt_gray=0x7f080001;
        public static final int white=0x7f080003;
        public static final int yellow=0x7f080014;
    }
    public static final class drawable {
        public static final int bottom_point_background=0x7f020000;
        public static final int bottom_points_0=0x7f020001;
        public static final int bottom_points_1=0x7f020002;
        public static final int bottom_points_2=0x7f020003;
        public static final int bottom_points_3=0x7f020004;
        public static final int bt_add=0x7f020005;
        public static final int bt_add_click=0x7f020006;
        public static final int bt_add_xml=0x7f020007;
        public static final int bt_back=0x7f020008;
        public static final int bt_delete_black=0x7f020009;
        public static final int bt_foward=0x7f02000a;
        public static final int bt_next=0x7f02000b;
        public static final int decision_list_cell_color=0x7f02000c;
        public static final int empty=0x7f02000d;
        public static final int ic_launcher=0x7f02000e;
        public static final int refresh=0x7f02000f;
        public static final int seekbar_bg=0x7f020010;
        public static final int seekbar_thumb=0x7f020011;
        public static final int splash=0x7f020012;
        public static final int thumb=0x7f020013;
        public static final int title_result=0x7f020014;
        public static final int title_what=0x7f020015;
        public static final int title_which=0x7f020016;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f0b0014;
        public static final int RelativeLayout2=0x7f0b0002;
        public static final int SecondaryProgress=0x01010000;
        public static final int btAdd=0x7f0b0015;
        public static final int btBottomBack=0x7f0b0004;
        public static final int btBottomNext=0x7f0b0006;
        public static final int decisionList=0x7f0b0016;
        public static final int dialog_newDecision_txtName=0x7f0b001d;
        public static final int dialog_newDecision_txtReasons=0x7f0b001e;
        public static final int imageTitle=0x7f0b0001;
        public static final int imageView1=0x7f0b0003;
        public static final int imageView3=0x7f0b0007;
        public static final int itemDel=0x7f0b002b;
        public static final int itemModify=0x7f0b002a;
        public static final int layoutAd1=0x7f0b000e;
        public static final int layoutAd2=0x7f0b0012;
        public static final int layoutAd3=0x7f0b0013;
        public static final int layoutAdContainer=0x7f0b0011;
        public static final int layoutDecisionCell=0x7f0b0017;
        public static final int layoutDecisionCellFront=0x7f0b0018;
        public static final int layoutNumSquare=0x7f0b001a;
        public static final int layoutSquare=0x7f0b0021;
        public static final int layoutSquare0=0x7f0b0022;
        public static final int layoutSquare1=0x7f0b0023;
        public static final int layoutSquare2=0x7f0b0024;
        public static final int layoutSquare3=0x7f0b0025;
        public static final int layoutSquare4=0x7f0b0026;
        public static final int listReasonCompare=0x7f0b0008;
        public static final int menu_exit=0x7f0b0029;
        public static final int progressBar1=0x7f0b001f;
        public static final int relativeLayoutTop=0x7f0b0000;
        public static final int seekBarChoice=0x7f0b0027;
        public static final int textView1=0x7f0b0009;
        public static final int textView2=0x7f0b000f;
        public static final int textView3=0x7f0b0005;
        public static final int textView8=0x7f0b000c;
        public static final int textView9=0x7f0b000d;
        public static final int txtBestResult=0x7f0b000a;
        public static final int txtImportance=0x7f0b0028;
        public static final int txtName=0x7f0b001b;
        public static final int txtNum=0x7f0b0019;
        public static final int txtReason=0x7f0b001c;
        public static final int txtReasonCompare=0x7f0b0020;
        public static final int txtTrust=0x7f0b000b;
        public static final int webPie=0x7f0b0010;
    }
    public static final class layout {
        public static final int activity_result=0x7f030000;
        public static final int activity_splash=0x7f030001;
        public static final int activity_what=0x7f030002;
        public static final int activity_which_reason=0x7f030003;
        public static final int decision_list_cell=0x7f030004;
        public static final int dialog_new_decision=0x7f030005;
        public static final int dialog_waiting=0x7f030006;
        public static final int reason_compare_cell=0x7f030007;
    }
    public static final class menu {
        public static final int activity_result=0x7f0a0000;
        public static final int activity_what=0x7f0a0001;
        public static final int activity_which_reason=0x7f0a0002;
        public static final int decision_modifydel=0x7f0a0003;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int del_decision=0x7f050006;
        public static final int dialog_DecisionName=0x7f05001e;
        public static final int dialog_DecisionReason=0x7f05001f;
        public static final int dialog_Waiting=0x7f050020;
        public static final int equal_important=0x7f050021;
        public static final int error=0x7f050016;
        public static final int ga_trackingId=0x7f050000;
        public static final int menu_exit=0x7f050002;
        public static final int modify_decision=0x7f050005;
        public static final int no_empty_string=0x7f050015;
        public static final int no_enough_choices=0x7f050013;
        public static final int no_enough_reasons=0x7f050014;
        public static final int should_adjust=0x7f050018;
        public static final int splash_copyright=0x7f050019;
        public static final int splash_copyright_reserved=0x7f05001a;
        public static final int str_back=0x7f050003;
        public static final int str_forward=0x7f050004;
        public static final int str_no=0x7f05001d;
        public static final int str_yes=0x7f05001c;
        public static final int subtitle_ad=0x7f050012;
        public static final int subtitle_firstResult=0x7f05000f;
        public static final int subtitle_result=0x7f050010;
        public static final int subtitle_whatChoice=0x7f05000e;
        public static final int subtitle_whichReason=0x7f05000d;
        public static final int sure_to_refresh=0x7f05001b;
        public static final int title_activity_activity_result=0x7f050009;
        public static final int title_activity_activity_splash=0x7f05000a;
        public static final int title_activity_activity_what=0x7f050008;
        public static final int title_activity_activity_which_reason=0x7f050007;
        public static final int title_add_choice=0x7f05000b;
        public static final int title_decision_list=0x7f05000c;
        public static final int trust_rate=0x7f050017;
        public static final int txt_OK=0x7f050024;
        public static final int txt_back=0x7f050023;
        public static final int txt_cancel=0x7f050025;
        public static final int txt_compared_with=0x7f050027;
        public static final int txt_confirm=0x7f050026;
        public static final int txt_more_reasons=0x7f050028;
        public static final int txt_next=0x7f050022;
        public static final int txt_reference_only=0x7f050011;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
    }
}
