package tsou.notification;

public final class R {
    public static final class drawable {
        public static final int bg=0x7f020013;
        public static final int btn=0x7f020094;
        public static final int close=0x7f0200c6;
        public static final int dialog_line=0x7f0200ee;
        public static final int notification=0x7f02020f;//自定义的通知栏图标
        public static final int notification_bg=0x7f020210;
        public static final int notification_btn_enter_app=0x7f020211;
        public static final int notification_exit=0x7f020212;
        public static final int notification_msg_bg=0x7f020214;
        public static final int notification_text_bg=0x7f020215;
        
    }
    
    public static final class layout {
        public static final int activity_notification_temp=0x7f030002;
        public static final int activity_notification=0x7f030001;
    }
    
    public static final class id {
		public static final int AppText=0x7f0a0024;
		
		public static final int message=0x7f0a0026;
		
		public static final int btnExit=0x7f0a0025;
        public static final int btnEnterApp=0x7f0a0027;
    }
    
    
    

}
