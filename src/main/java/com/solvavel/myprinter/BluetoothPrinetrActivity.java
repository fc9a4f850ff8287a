/*
 * Printer screen that sends data to a Bluetooth printer through DrawerService's shared work
 * thread. On creation it reads an optional receipt (btp) from the intent extras, registers
 * MHandler with DrawerService, starts that service, and processes any share intent. Shared plain
 * text is forwarded as raw bytes after an initialisation sequence, and shared images are decoded
 * and sent as a picture command. The print button formats btp into a receipt byte stream and
 * writes it with CMD_POS_WRITE. MHandler turns the work thread's messages into progress-bar
 * updates or a return to Home, and the search button opens SearchBTActivity to connect a printer.
 */
package com.solvavel.myprinter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.loader.content.CursorLoader;
import androidx.viewpager.widget.ViewPager;

import com.lvrenyang.utils.DataUtils;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.BluetoothPrinter;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;
import com.solvavel.myactivity.SearchBTActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.UiHelper;

public class BluetoothPrinetrActivity extends Activity implements View.OnClickListener {

	/**
	 * Static; set and registered with DrawerService in onCreate, then unregistered and nulled in
	 * onDestroy.
	 */
	public static Handler mHandler;

	public static String TAG = "MainActivity";
	public ImageView imageView;
	public Button searchBtn,printReceiptBtn;


	public ProgressBar progressBar;
	public TextView  textView1, textView2, textView3, textView4;
	public List<View> views;
	public View view1, view2, view3, view4;
	public ViewPager viewPager;


	public int bmpW;
	public int offset = 0;
	public int currIndex = 0;
	public final int pageCount = 2;

    public ToggleButton logout;
    public Button backBtn,homeBtn,nextBtn,resetBtn,saveBtn;
    /**
     * Receipt details from the "btp" extra; stays null when the extra is missing or unreadable,
     * which printReceipt checks before building anything.
     */
    public BluetoothPrinter btp;

	@Override
	public void onClick(View view) {
	}

	/**
	 * An inner class rather than a static one, so besides the weak reference it also reaches the
	 * enclosing activity directly through BluetoothPrinetrActivity.this when going home.
	 */
	class MHandler extends Handler {
		public WeakReference<BluetoothPrinetrActivity> mActivity;

		public MHandler(BluetoothPrinetrActivity activity) {
			mActivity = new WeakReference<BluetoothPrinetrActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			BluetoothPrinetrActivity theActivity = mActivity.get();
			switch (msg.what) {
				// print progress
				case DrawerService.CMD_POS_WRITE:
				// Handled exactly like CMD_POS_WRITE above.
				case 100200:
				{
					int arg1 = msg.arg1;
					int arg2 = msg.arg2;

					// The bar becomes determinate and shows all or nothing: arg1 of 1 gives 100,
					// the max set in onCreate, and anything else gives 0.
					theActivity.progressBar.setIndeterminate(false);
					if (1 == arg1)
						theActivity.progressBar.setProgress(100);
					else
						theActivity.progressBar.setProgress(0);
				}
				break;
				// connecting finished
				case DrawerService.CMD_POS_WRITERESULT: {
					// arg1 of 1 ends the print flow by launching Home and finishing this screen;
					// otherwise the screen stays open with a prompt to connect and retry.
					if (msg.arg1 == 1) {
						UiHelper.launchActivity(BluetoothPrinetrActivity.this, Home.class);
						finish();
					}
					else {
						Toast.makeText(theActivity, "Please,connect to the printer & Try Again!", Toast.LENGTH_SHORT).show();
					}

				}
				break;
				case DrawerService.CMD_POS_PRINTPICTURERESULT:
				{
					int arg1 = msg.arg1;
				}
				break;
				// Here the bar reflects the current connection state rather than the message
				// arguments: connected shows 100, otherwise 0.
				case 100300:
				{
					if (DrawerService.workThread.isConnected()) {
						theActivity.progressBar.setIndeterminate(false);
						theActivity.progressBar.setProgress(100);
					} else {
						theActivity.progressBar.setIndeterminate(false);
						theActivity.progressBar.setProgress(0);
					}
				}
				break;
				default:
					break;
			}
		}
	}

	/**
	 * loadInBackground runs the query on the calling thread; the method returns the MediaStore
	 * DATA column of the first row, which is the file path behind the content URI.
	 */
	private String getRealPathFromURI(Uri contentUri) {
		String [] proj={MediaStore.Images.Media.DATA};
		CursorLoader loader= new CursorLoader(BluetoothPrinetrActivity.this, contentUri, proj, null, null, null);
		Cursor cursor=loader.loadInBackground();
		int column_index=cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		String path = cursor.getString(column_index);
		cursor.close();
		return path;
	}

	/**
	 * Canonicalising resolves ".", ".." and symbolic links before the check, so the comparison
	 * sees the real location. A path equal to or under the app's data directory is rejected with
	 * FileNotFoundException, which callers catch as an IOException. With data dir
	 * /data/user/0/app, /data/user/0/app/files/a.txt is rejected, while /data/user/0/app2/a.txt
	 * passes because the prefix test includes the separator.
	 */
	private File resolveSharedFile(String path) throws IOException {
		File file = new File(path).getCanonicalFile();
		String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
		String filePath = file.getPath();
		if (filePath.equals(dataDir) || filePath.startsWith(dataDir + File.separator)) {
			throw new FileNotFoundException(path);
		}
		return file;
	}
	/**
	 * Only ACTION_SEND with a declared type is handled: exactly "text/plain" goes to
	 * handleSendText, any "image/" type goes to handleSendImage, and everything else leaves the
	 * screen open unchanged.
	 */
	private void handleIntent(Intent intent){
		String action=intent.getAction();
		String type = intent.getType();

		if(Intent.ACTION_SEND.equals(action) && type != null){
			if("text/plain".equals(type)) {
				handleSendText(intent); // Handle text being sent
			}else if (type.startsWith("image/")) {
				handleSendImage(intent); // Handle single image being sent
			}
		}
	}
	private void handleSendImage(Intent intent) {
		// Without an EXTRA_STREAM URI nothing happens and the activity stays open; with one, the
		// method finishes at the end whether or not anything was printed.
		Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
		if (imageUri != null) {
			String path=getRealPathFromURI(imageUri);
			Bitmap bitmap = null;
			try {
				if (path != null) {
					// The MediaStore path passes through resolveSharedFile first; a rejected or
					// undecodable file leaves bitmap null, so nothing is sent and no toast is
					// shown.
					bitmap = BitmapFactory.decodeFile(resolveSharedFile(path).getPath());
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (bitmap != null) {
				if (DrawerService.workThread.isConnected()) {
					Bundle data = new Bundle();
					data.putParcelable("object1", bitmap);
					data.putInt("intpara1", 384);
					data.putInt("intpara2", 0);
					DrawerService.workThread.handleCmd(DrawerService.CMD_POS_PRINTPICTURE, data);
				} else {
					// A disconnected printer only produces a toast; the share is still consumed
					// because finish follows.
					UiHelper.showToast(BluetoothPrinetrActivity.this, "Please connect to the printer.", Toast.LENGTH_SHORT);
				}
			}
			finish();
		}
	}

	private void handleSendText(Intent intent) {
		// Despite the text/plain type, the content comes from the EXTRA_STREAM URI, so text shared
		// without a stream is ignored and the screen stays open.
		Uri fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
		if (fileUri != null) {
			try {
				Bundle data = null;
				// Connection is checked separately before each write; the initialisation bytes are
				// sent first so they precede the file content in the printer stream.
				if (DrawerService.workThread.isConnected()) {
					// Printer initialisation command sequence
					byte[] bytesLine=new byte[]{0x1B,0x40,0x1C,0x26,0x1B,0x39,0x01};
					data=new Bundle();
					data.putByteArray("bytespara1", bytesLine);
					data.putInt("intpara1", 0);
					data.putInt("intpara2", bytesLine.length);
					DrawerService.workThread.handleCmd(DrawerService.CMD_WRITE,data);
				}

				if (DrawerService.workThread.isConnected()) {
					// Content URIs are opened through the content resolver; any other scheme is
					// treated as a file path and screened by resolveSharedFile, and a rejection
					// lands in the IOException branch below.
					InputStream uir = "content".equals(fileUri.getScheme())
							? getContentResolver().openInputStream(fileUri)
							: new FileInputStream(resolveSharedFile(fileUri.getPath()));
					try {
						byte[] bytesLine;
						// The stream is read into one array and sent as a single CMD_WRITE; the
						// finally block closes the stream even if the read or send throws.
						bytesLine = new byte[uir.available()];
						uir.read(bytesLine);
						data = new Bundle();
						data.putByteArray("bytespara1", bytesLine);
						data.putInt("intpara1", 0);
						data.putInt("intpara2", bytesLine.length);
						DrawerService.workThread.handleCmd(DrawerService.CMD_WRITE,data);
					} finally {
						uir.close();
					}
				}
				else {
					Toast.makeText(getApplicationContext(), "Please connect to the printer.",Toast.LENGTH_SHORT).show();
				}

				finish();

			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Unable to read the shared file.",Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {

		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);

		super.onCreate(savedInstanceState);

        setContentView(R.layout.myprinter_main);

		initializeAllViews();

        clickOnListener();

        // With no extras, getExtras() returns null and this line throws; the exception is caught,
        // so btp simply stays null.
        try{
		btp=(BluetoothPrinter)getIntent().getExtras().getSerializable("btp");}
        catch (Exception e){e.printStackTrace();}
		progressBar = (ProgressBar) findViewById(R.id.progressBarStatus);
		// A max of 100 matches the 0 and 100 values MHandler sets; the bar starts hidden.
		progressBar.setMax(100);
		progressBar.setVisibility(View.GONE);
		// Handler registration and the service start come before handleIntent, which may already
		// send commands to the work thread.
		mHandler = new MHandler(this);
		DrawerService.addHandler(mHandler);
		startService(new Intent(BluetoothPrinetrActivity.this, DrawerService.class));
		handleIntent(getIntent());
	}

    private void initializeAllViews(){
        logout = findViewById(R.id.issuereceiptlogout);
        logout.setVisibility(View.GONE);
        backBtn = findViewById(R.id.backbutton);
        homeBtn = findViewById(R.id.homebutton);
        nextBtn = findViewById(R.id.nextbtn);
        resetBtn = findViewById(R.id.resetbtn);
        saveBtn = findViewById(R.id.savebtn);
        nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
		// Unlike SearchBTActivity, back is dimmed here too and gets no listener, consistent with
		// the empty onBackPressed.
		backBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);

        searchBtn=findViewById(R.id.search);
		printReceiptBtn = findViewById(R.id.printreceipt);
    }

    private void clickOnListener(){

        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // ACTION_DOWN must return true for this listener to get the matching ACTION_UP,
                // where the dim is undone and the go-home confirmation opens.
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        homeBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1f);
					final AlertDialog.Builder builder= IssueReceiptHelper.defaultDialog(BluetoothPrinetrActivity.this,"Are you sure you want to go to the home page ?");
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							UiHelper.showToast(BluetoothPrinetrActivity.this, "Printing receipt process cancelled", Toast.LENGTH_SHORT);
							UiHelper.launchActivity(BluetoothPrinetrActivity.this, Home.class);
							finish();
						}
					});
					AlertDialog alertDialog=builder.create();
					UiHelper.showDialog(Color.TRANSPARENT,alertDialog.getWindow(), alertDialog,Window.FEATURE_NO_TITLE);
                        return true;
                    default:
                        return false;
                }
            }
        });
        searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The connection is made in SearchBTActivity; this screen does not call finish
				// here.
				UiHelper.launchActivity(BluetoothPrinetrActivity.this, SearchBTActivity.class);
			}
		});

		printReceiptBtn.setOnClickListener(new View.OnClickListener(){
              @Override
			public void onClick(View view){
              printReceipt();
			}
		});

    }
    
    /**
     * Builds the receipt as one byte stream, with fragments listed in print order. Each labelled
     * line is followed by ENQ, its value from btp and LF, and the named left, center and close
     * sequences surround the title and footer blocks. Text is encoded with String.getBytes, which
     * uses the platform default charset.
     */
    private void printReceipt(){
        if (btp == null) {
            UiHelper.showToast(BluetoothPrinetrActivity.this, "No receipt details to print.", Toast.LENGTH_SHORT);
            return;
        }
        byte[] left={0x1B,0x44,0x18,0x00};
        byte[] ENQ={0x05};
        byte[] LF={0x0D,0x0A};
        byte[] close={0x1B,0x40,0x1B,0x61,0x00};
        byte[] center={0x1B,0x40,0x1B,0x61,0x01};
        byte[] right={0x1B,0x40,0x1B,0x61,0x02};
        // Prints the date as day, three-letter month and four-digit year, using the default
        // locale.
        String time=new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        byte[] receipt= DataUtils.byteArraysToBytes(
            new byte[][]{
                left,center,"-- Acme Lending --".getBytes(),LF,LF,left,close,
                "DATE         : ".getBytes(),ENQ,time.getBytes(),LF,left,
                "RECEIPT No.  : ".getBytes(),ENQ,btp.getReceiptNo().getBytes(),LF,left,
                "RECEIVED N : ".getBytes(),ENQ,btp.getTotalAmount().getBytes(),LF,left,
                "MODE         : ".getBytes(),ENQ,btp.getModeOfPayment().getBytes(),LF,left,
                "A/C          : ".getBytes(),ENQ,btp.getAccNumber().getBytes(),LF,LF,
                left,center,"--Thank You--".getBytes(),LF,LF,left,close,
                "* T&C Apply\n".getBytes(),ENQ,"".getBytes(),LF,LF,LF
            });
        // When not connected, the receipt is built but nothing is sent; a later
        // CMD_POS_WRITERESULT message with arg1 1 makes MHandler go to Home.
        if (DrawerService.workThread.isConnected()) {
            Bundle data = new Bundle();
            data.putByteArray("bytespara1", receipt);
            data.putInt("intpara1", 0);
            data.putInt("intpara2", receipt.length);
            DrawerService.workThread.handleCmd(DrawerService.CMD_POS_WRITE, data);
        } else {
            UiHelper.showToast(BluetoothPrinetrActivity.this, "Please connect to the printer.", Toast.LENGTH_SHORT);
        }


    }



	@Override
	public void onNewIntent(Intent intent){
		// setIntent comes first so later getIntent calls see the new share rather than the launch
		// intent.
		setIntent(intent);
		handleIntent(intent);
	}
	/**
	 * Left empty, so the system back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the handler only; stopService is called from the exit menu item, not here.
		DrawerService.delHandler(mHandler);
		mHandler = null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(com.solvavel.crop.R.menu.main, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// While a connection is in progress, every menu selection, including exit, is consumed
		// with a toast and returns true.
		if (DrawerService.workThread.isConnecting()) {
			UiHelper.showToast(BluetoothPrinetrActivity.this, "Waiting for connecting finished!", Toast.LENGTH_SHORT);
			return true;
		}
		if (item.getItemId() == R.id.menu_exit) {
			// Exit stops DrawerService as well as closing the screen.
			stopService(new Intent(BluetoothPrinetrActivity.this, DrawerService.class));
			this.finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
