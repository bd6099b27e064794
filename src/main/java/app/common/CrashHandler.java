/*
 * Installs a process-wide uncaught-exception handler that shows a toast, writes the stack trace to
 * a crash file on external storage, and then kills the process. init must be called once with a
 * context; it stores the previously installed default handler, which is used only when the
 * exception is null. The toast runs on its own looper thread because the thread that crashed can
 * no longer show it.
 */
package app.common;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.Thread.UncaughtExceptionHandler;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements UncaughtExceptionHandler{

	
	public static final String TAG = "CrashHandler";
	
    private static CrashHandler INSTANCE = new CrashHandler(); 
    
    /**
     * Whatever handler was installed before init; it may be null.
     */
    private UncaughtExceptionHandler defaultHandler;
    
    private Context context;

   
    /**
     * Hyphens are used in place of colons so the formatted time can appear in a file name.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    
    private CrashHandler(){}
    
    public static CrashHandler getInstance(){
        return INSTANCE;
    }
    
    public void init(Context ctx){
        context = ctx;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();  
        // Any later call to setDefaultUncaughtExceptionHandler replaces this handler.
        Thread.setDefaultUncaughtExceptionHandler(this);  
    }
    
    //这是最关键的函数，当程序中有未被捕获的异常，系统将会自动调用#uncaughtException方法  
    @Override
    public void uncaughtException(final Thread thread, final Throwable ex){
        // handleException returns false only for a null throwable, so the earlier handler runs
        // only in that case; if there is no earlier handler the process is killed anyway.
        if(!handleException(ex) && defaultHandler != null){
            //如果用户没有处理则让系统默认的异常处理器来处理  
            defaultHandler.uncaughtException(thread, ex);  
        }else{
            try{
                // The half-second pause gives the toast thread a chance to display before the
                // process is killed.
                Thread.sleep(500);
            }catch(InterruptedException e){
                Log.e(TAG, "error : ", e);
            }
            
            //退出程序  
            android.os.Process.killProcess(android.os.Process.myPid());  
            System.exit(1);
        }
    }
    
    /** 
     * 自定义错误处理,收集错误信息. 
     *  
     * @param ex 
     * @return true:如果处理了该异常信息;否则返回false 
     */  
    private boolean handleException(final Throwable ex){
        if(ex == null) return false;
        
        new Thread(){
            @Override 
            public void run(){
                // A new thread needs its own Looper before it can show a Toast; loop() blocks, so
                // this thread stays alive until the process dies.
                Looper.prepare();
                ToastUtil.makeText(context, "很抱歉,程序出现异常,即将退出.", Toast.LENGTH_LONG).show();  
                Looper.loop();
            }
        }.start();
        
        saveCrashLog(ex);
        return true;
    }
    
    
    /**
     * The file is named crash-<yyyy-MM-dd-HH-mm-ss>-<epoch millis>.txt. The name is returned even
     * when storage is not mounted and nothing is written; null is returned only when an exception
     * occurs.
     */
    private String saveCrashLog(Throwable ex){
    	Log.e("ex",Log.getStackTraceString(ex));
        String fileName = null;
        FileOutputStream fos = null;
        try{
            String time = dateFormat.format(new Date());
            long timetamp = System.currentTimeMillis();
            fileName = "crash-" + time + "-" + timetamp + ".txt";
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                String path = Environment.getExternalStorageDirectory() + "/aaa/crash/";
                File dir = new File(path);
                if(!dir.exists())
                    dir.mkdirs();
                fos = new FileOutputStream(path+fileName);
                fos.write(Log.getStackTraceString(ex).getBytes());
            }
            return fileName;
        }catch (Exception e){
            Log.e(TAG, "an error occured while writing file...", e);
        }finally{
            if(fos != null){
                try{
                    fos.close();
                }catch(IOException e){
                    Log.e(TAG, "an error occured while fos.close...", e);
                }
            }
        }
        return null;
    }
    
    /**
     * Static accessor for the context stored by init; it is null if init has not run.
     */
    public static Context getContext(CrashHandler crash) {
       return crash.context;
   }   

}
