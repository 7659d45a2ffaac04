package mypkg4.ucrechargebusiness;

public final class R {
    public static final class array {
        public static final int adminacc_array=0x7f080004;
        public static final int circle_array=0x7f08000c;
        public static final int customer_array=0x7f08000b;
        public static final int destributor_array=0x7f080009;
        public static final int dth_array=0x7f080002;
        public static final int master_array=0x7f080007;
        public static final int master_destributor_array=0x7f080008;
        public static final int member_array=0x7f080003;
        public static final int opt_array=0x7f080000;
        public static final int opt_array1=0x7f080001;
        public static final int recharge_array=0x7f080005;
        public static final int retailer_array=0x7f08000a;
        public static final int sub_domain_array=0x7f080006;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int colorAccent=0x7f040004;
        public static final int colorPrimary=0x7f040002;
        public static final int colorPrimaryDark=0x7f040003;
        public static final int myWindowBackground=0x7f040000;
        public static final int selected_gray=0x7f040001;
        public static final int white=0x7f040005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int account=0x7f020000;
        public static final int account_outline=0x7f020001;
        public static final int atom_lib_maestro=0x7f020002;
        public static final int atom_lib_master=0x7f020003;
        public static final int atom_lib_visa=0x7f020004;
        public static final int atomlogo=0x7f020005;
        public static final int back=0x7f020006;
        public static final int back1=0x7f020007;
        public static final int back_login=0x7f020008;
        public static final int baltran=0x7f020009;
        public static final int baltransfer=0x7f02000a;
        public static final int dth=0x7f02000b;
        public static final int electricity=0x7f02000c;
        public static final int ic_launcher=0x7f02000d;
        public static final int landline=0x7f02000e;
        public static final int list=0x7f02000f;
        public static final int lock=0x7f020010;
        public static final int lock_outline=0x7f020011;
        public static final int logout=0x7f020012;
        public static final int mail=0x7f020013;
        public static final int moneytran=0x7f020014;
        public static final int payment=0x7f020015;
        public static final int post=0x7f020016;
        public static final int postpaid=0x7f020017;
        public static final int prepaid=0x7f020018;
        public static final int process=0x7f020019;
        public static final int report=0x7f02001a;
        public static final int selector_xml_btn_yellow=0x7f02001b;
    }
    public static final class id {
        public static final int RupeeSign=0x7f0a0043;
        public static final int btn_CardPayment_Cancel=0x7f0a0051;
        public static final int btn_CardPayment_Now=0x7f0a0050;
        public static final int btn_cc_cancel=0x7f0a003f;
        public static final int btn_cc_paynow=0x7f0a003e;
        public static final int btn_nb_cancel=0x7f0a0055;
        public static final int btn_nb_paynow=0x7f0a0054;
        public static final int btndowline=0x7f0a0013;
        public static final int btndth=0x7f0a000c;
        public static final int btndthrecharge=0x7f0a001d;
        public static final int btnelectricity=0x7f0a000f;
        public static final int btnlandline=0x7f0a000e;
        public static final int btnlogout=0x7f0a0018;
        public static final int btnmoney=0x7f0a0010;
        public static final int btnpayment=0x7f0a0017;
        public static final int btnpostpaid=0x7f0a000b;
        public static final int btnpostrecharge=0x7f0a0027;
        public static final int btnprepaid=0x7f0a000a;
        public static final int btnrecharge=0x7f0a002b;
        public static final int btnreport=0x7f0a0012;
        public static final int btntransaction=0x7f0a0016;
        public static final int btntransfer=0x7f0a0014;
        public static final int button=0x7f0a0020;
        public static final int et_CVV=0x7f0a004c;
        public static final int et_Card_Name=0x7f0a004b;
        public static final int et_Card_No=0x7f0a004a;
        public static final int et_card_hname=0x7f0a0035;
        public static final int et_card_no=0x7f0a0036;
        public static final int et_cvv=0x7f0a003c;
        public static final int et_expMonth=0x7f0a0053;
        public static final int et_expYear=0x7f0a0052;
        public static final int img_cardType=0x7f0a0048;
        public static final int img_lib_atomlogo=0x7f0a0045;
        public static final int item1=0x7f0a005e;
        public static final int item2=0x7f0a005f;
        public static final int item3=0x7f0a0060;
        public static final int item4=0x7f0a0061;
        public static final int link_to_login=0x7f0a0033;
        public static final int link_to_register=0x7f0a0022;
        public static final int llMerchantCardDetails=0x7f0a0037;
        public static final int llSubmitCardDetails=0x7f0a003d;
        public static final int llexpiry=0x7f0a004d;
        public static final int mobile=0x7f0a001e;
        public static final int password=0x7f0a001f;
        public static final int payAmount=0x7f0a0044;
        public static final int payamt=0x7f0a0023;
        public static final int paymentDetailsBoard=0x7f0a0042;
        public static final int progress_img=0x7f0a0057;
        public static final int progress_tv1=0x7f0a0058;
        public static final int progress_tv2=0x7f0a0059;
        public static final int reg_button=0x7f0a0032;
        public static final int reg_button1=0x7f0a0005;
        public static final int reg_email=0x7f0a002f;
        public static final int reg_email1=0x7f0a0002;
        public static final int reg_mobile=0x7f0a002d;
        public static final int reg_mobile1=0x7f0a0000;
        public static final int reg_password=0x7f0a002e;
        public static final int reg_password1=0x7f0a0001;
        public static final int reg_refermobile=0x7f0a0031;
        public static final int reg_refermobile1=0x7f0a0004;
        public static final int relativeLayout1=0x7f0a0040;
        public static final int rl_header=0x7f0a0046;
        public static final int rl_main=0x7f0a0049;
        public static final int sp=0x7f0a005a;
        public static final int sp_Exp_Month=0x7f0a004e;
        public static final int sp_Exp_Year=0x7f0a004f;
        public static final int sp_expMonth=0x7f0a0039;
        public static final int sp_expYear=0x7f0a003b;
        public static final int spinner1=0x7f0a0030;
        public static final int spinner11=0x7f0a0003;
        public static final int spinner_dth_opt=0x7f0a001b;
        public static final int spinner_postpaid_opt=0x7f0a0025;
        public static final int spinner_prepaid_opt=0x7f0a0029;
        public static final int spinner_textView=0x7f0a0041;
        public static final int tableRow0=0x7f0a0007;
        public static final int tableRow1=0x7f0a0009;
        public static final int tableRow2=0x7f0a000d;
        public static final int tableRow3=0x7f0a0011;
        public static final int tableRow4=0x7f0a0015;
        public static final int tableRow5=0x7f0a0019;
        public static final int textView=0x7f0a0008;
        public static final int textView3=0x7f0a0021;
        public static final int tt_MerchantDetails=0x7f0a0034;
        public static final int tt_spMonth=0x7f0a0038;
        public static final int tt_spYear=0x7f0a003a;
        public static final int tv_Card_Details_Label=0x7f0a0047;
        public static final int txnimgCC=0x7f0a005c;
        public static final int txnimgDC=0x7f0a005d;
        public static final int txnimgNB=0x7f0a005b;
        public static final int txt_dth_amt=0x7f0a001c;
        public static final int txt_postpaid_amt=0x7f0a0026;
        public static final int txt_prepaid_amt=0x7f0a002a;
        public static final int txtdthmobile=0x7f0a001a;
        public static final int txtpostpaidmobile=0x7f0a0024;
        public static final int txtprepaidmobile=0x7f0a0028;
        public static final int webView1=0x7f0a0006;
        public static final int webView3=0x7f0a002c;
        public static final int wv_nb_screen=0x7f0a0056;
    }
    public static final class layout {
        public static final int activity_account=0x7f030000;
        public static final int activity_accountrpt=0x7f030001;
        public static final int activity_dashboard=0x7f030002;
        public static final int activity_dth=0x7f030003;
        public static final int activity_login=0x7f030004;
        public static final int activity_payment=0x7f030005;
        public static final int activity_postpaid=0x7f030006;
        public static final int activity_prepaid=0x7f030007;
        public static final int activity_profile=0x7f030008;
        public static final int activity_register=0x7f030009;
        public static final int cc_txn_screen=0x7f03000a;
        public static final int custom_spinner=0x7f03000b;
        public static final int layout_card_payment_screen=0x7f03000c;
        public static final int nb_txn_screen=0x7f03000d;
        public static final int nb_webview_screen=0x7f03000e;
        public static final int processing=0x7f03000f;
        public static final int rechargerpt_activity=0x7f030010;
        public static final int spinner_item=0x7f030011;
        public static final int txn_options=0x7f030012;
        public static final int valletrpt_activity=0x7f030013;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int Rs=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int sp_month_sel=0x7f050002;
        public static final int sp_year_sel=0x7f050003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
