/*
 * Runs the app's background sync. When the sync framework calls onPerformSync and a stored agent
 * token exists, it tops up unused receipt numbers, replaces the local account list, uploads
 * receipts recorded offline with their payer image and documents, and pushes saved feedback. Three
 * HTTP helpers share state through fields. Each one resets and then sets the static statusCode,
 * which callers read right after the call. The put and post helpers send listOfDocsToBeUploaded as
 * a multipart body when it is non-empty, then replace it with an empty list. Errors are swallowed,
 * so a request that fails before a response leaves statusCode at 0 and returns an empty string.
 */
package com.solvavel.ecollectCF.autosync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;
import com.solvavel.ecollectCF.pojo.CustomFileType;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.ecollectCF.pojo.ReceiptDetails;
import com.solvavel.ecollectCF.pojo.UpdateFeedback;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.UiHelper;

public class SyncAdapter extends AbstractThreadedSyncAdapter {
    /**
     * Connect timeout in milliseconds (15 s) applied to every request; only connection setup is
     * bounded by it, since no read timeout is set.
     */
    public final int CONNECTIONTIMEOUT = 15000;
    public final String TAG = "SyncAdapter";
    public List<File> listOfFiles = null;
    public Context context;
    /**
     * Upload queue shared by putToServer and postToServer: when it holds files they are sent as a
     * multipart entity that replaces any string body, and both helpers reset it to a new empty
     * list after every call.
     */
    public List<File> listOfDocsToBeUploaded;

    /**
     * Assigned at the start of each onPerformSync; getToken, getAgent and every sync step use
     * them, so they must be set before any of those run.
     */
    public EcollectDAO dao;
    public CommonDAO commonDAO;
    public static final String CONTENT_TYPE = "content-type";
    public static final String IMAGE_FILE_KEY = "Image/jpg";
    public static final String PDF_FILE_KEY = "Document/pdf";
    public static final String AUTHORIZATION = "Authorization";

    /**
     * Payment documents of the receipt being synced; deleteDataStoredLocally deletes the files at
     * these paths after the receipt is accepted, so this must not change in between.
     */
    public List<ContractPaymentDoc> documentsFromLocalDB;

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        this.context = context;
    }

    /**
     * Returns the agent record from the common DAO; the value of User.getInstance() is discarded.
     * Callers call getUser_name() on the result, so a missing agent throws and performSync's catch
     * ends the remaining steps.
     */
    private User getAgent() {
        User.getInstance();
        return commonDAO.getAgentDetails();
    }

    /**
     * Reads the agent on every call and passes it, with a builder started with "Bearer ", to
     * UiHelper.appendToken to form the Authorization value; returns null when no agent is stored.
     */
    private String getToken() {
        String token = null;
        User agentDetails = commonDAO.getAgentDetails();

        if (agentDetails != null) {
            token = UiHelper.appendToken(agentDetails, UiHelper.newBuilder("Bearer "));
        }

        return token;
    }

    /**
     * HTTP status of the most recent request from any helper; being static it is shared by all
     * instances, and callers must read it before their next request overwrites it.
     */
    public static int statusCode = 0;

    /**
     * Deletes the receipt's allocation rows, then every file listed in documentsFromLocalDB; an
     * exception anywhere stops the remaining deletions without any report.
     */
    private void deleteDataStoredLocally(String receiptNumber) {
        try {
            dao.deleteReceiptNumbersAllocated(receiptNumber);
            for (ContractPaymentDoc doc : documentsFromLocalDB) {
                File file = new File(doc.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * params[0] is the URL and params[1] the Authorization value, which may be null but must be
     * passed. A TenantId header is added when the stored tenant preference is non-empty. Returns
     * the body text, or an empty string when anything throws; the client's connection manager is
     * shut down in every case.
     */
    private String getFromServer(String... params) {
        HttpResponse response = null;
        String result = "";
        statusCode = 0;
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            BasicHttpParams basicHttpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(basicHttpParams, CONNECTIONTIMEOUT);
            client.setParams(basicHttpParams);

            HttpGet httpGet = new HttpGet(params[0]);

            String cl = "" + params[0];

            if (params[1] != null)
                httpGet.addHeader(AUTHORIZATION, params[1]);

            SharedPreferences sharedPreferences = context.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
            String tannet = sharedPreferences.getString("tanent", "");

            if (!tannet.isEmpty()) {
                httpGet.addHeader("TenantId", tannet);
            }

            response = client.execute(httpGet);
            statusCode = response.getStatusLine().getStatusCode();
            result = EntityUtils.toString(response.getEntity());
        } catch (Exception e) {

        } finally {
            client.getConnectionManager().shutdown();
        }
        UiHelper.log(" Response received ", result);
        return result;
    }

    /**
     * Takes four params, all of which must be passed: URL, content type, Authorization value and
     * string body, each but the URL skipped when null. Queued files override the string body. Both
     * the tenant header and the empty-string result on failure work as in getFromServer.
     */
    private String putToServer(String... params) {
        HttpResponse response = null;
        String result = "";
        statusCode = 0;
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            BasicHttpParams basicHttpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(basicHttpParams, CONNECTIONTIMEOUT);
            client.setParams(basicHttpParams);
            HttpPut httpPut = new HttpPut(params[0]);

            if (params[1] != null)
                httpPut.setHeader(CONTENT_TYPE, params[1]);

            if (params[2] != null)
                httpPut.addHeader(AUTHORIZATION, params[2]);

            SharedPreferences sharedPreferences = context.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
            String tannet = sharedPreferences.getString("tanent", "");

            if (!tannet.isEmpty()) {
                httpPut.addHeader("TenantId", tannet);
            }

            if (params[3] != null)
                httpPut.setEntity(new StringEntity(params[3], HTTP.UTF_8));

            // Parts are named by extension, ignoring case. Example: the queue [a.jpg, b.PDF] gives
            // a part Image/jpg holding a.jpg and a part Document/pdf holding b.PDF.
            if (listOfDocsToBeUploaded != null && listOfDocsToBeUploaded.size() > 0) {
                MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

                for (File file : listOfDocsToBeUploaded) {
                    if (EcollectHelper.getFileExtension(file).equalsIgnoreCase("pdf")) {
                        builder.addBinaryBody(PDF_FILE_KEY, file);
                    } else {
                        builder.addBinaryBody(IMAGE_FILE_KEY, file);
                    }
                }
                httpPut.setEntity(builder.build());
            }

            response = client.execute(httpPut);
            statusCode = response.getStatusLine().getStatusCode();
            result = EntityUtils.toString(response.getEntity());
        } catch (UnsupportedEncodingException e) {

        } catch (ClientProtocolException e) {

        } catch (SocketTimeoutException e) {

        } catch (ConnectTimeoutException e) {

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        } finally {
            client.getConnectionManager().shutdown();
        }
        // Runs after every outcome, since all exceptions are caught above, so the next request
        // never resends these files.
        listOfDocsToBeUploaded = new ArrayList<>();
        return result;
    }

    /**
     * Same contract as putToServer, sent as a POST.
     */
    private String postToServer(String... params) {
        HttpResponse response = null;
        String result = "";
        statusCode = 0;
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            BasicHttpParams basicHttpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(basicHttpParams, CONNECTIONTIMEOUT);
            client.setParams(basicHttpParams);
            HttpPost httpPost = new HttpPost(params[0]);

            if (params[1] != null)
                httpPost.setHeader(CONTENT_TYPE, params[1]);

            if (params[2] != null)
                httpPost.addHeader(AUTHORIZATION, params[2]);

            SharedPreferences sharedPreferences = getContext().getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
            String tannet = sharedPreferences.getString("tanent", "");

            if (!tannet.isEmpty()) {
                httpPost.addHeader("TenantId", tannet);
            }

            if (params[3] != null)
                httpPost.setEntity(new StringEntity(params[3], HTTP.UTF_8));

            // The upload calls pass a null body and content type, so this multipart entity is
            // their only content.
            if (listOfDocsToBeUploaded != null && listOfDocsToBeUploaded.size() > 0) {
                MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

                for (File file : listOfDocsToBeUploaded) {
                    if (EcollectHelper.getFileExtension(file).equalsIgnoreCase("pdf")) {
                        builder.addBinaryBody(PDF_FILE_KEY, file);
                    } else {
                        builder.addBinaryBody(IMAGE_FILE_KEY, file);
                    }
                }
                httpPost.setEntity(builder.build());
            }

            response = client.execute(httpPost);
            statusCode = response.getStatusLine().getStatusCode();
            result = EntityUtils.toString(response.getEntity());
        } catch (UnsupportedEncodingException e) {

        } catch (ClientProtocolException e) {

        } catch (SocketTimeoutException e) {

        } catch (ConnectTimeoutException e) {

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        } finally {
            client.getConnectionManager().shutdown();
        }
        listOfDocsToBeUploaded = new ArrayList<>();
        return result;
    }

    /**
     * A missing or empty token skips the whole sync, because every request needs the Authorization
     * value; getToken reads the agent twice here.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider,
                              SyncResult syncResult) {
        dao = EcollectDAO.getInstance(context);
        commonDAO = CommonDAO.getInstance(context);
        if (getToken() != null && !getToken().equals(""))
            performSync();
    }

    /**
     * The analytics event is logged in its own try, so an analytics failure cannot stop the sync.
     * The four steps share one try, so an exception in one skips every later step until the next
     * sync.
     */
    private void performSync() {

        FirebaseAnalytics mFirebaseAnalytics;
        // Obtain the FirebaseAnalytics instance.

        try{
            mFirebaseAnalytics = ApplicationHelper.mFirebaseAnalytics;
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "10099");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "on_perform");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, LoginFragment.deviceInfo);
            mFirebaseAnalytics.logEvent("In_Onperform", bundle);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            syncReceiptAllocations();
            syncAccountAllocations();
            syncOfflineReceipts();
            syncFeedBacks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the receipt JSON as a string body; the queue is empty here because the document upload
     * reset it. On 200 or 201 the receipt's local data and files are deleted and the Home screen
     * count is set to the USED receipts left, and any exception from that update is printed and
     * ignored. On any other status nothing changes, so the receipt is tried again on the next
     * sync.
     */
    private void postReceiptDetails(Receipt receipt, String filePath, List<ContractPaymentDoc> uploadedDocs) {
        String json = getJsonReceiptDetailsToPost(receipt, filePath, uploadedDocs);
        UiHelper.log("Json data ", json);
        String result = postToServer(
                EcollectConstants.POSTRECEIPT,
                "application/json; charset=UTF-8",
                getToken(),
                json);
        UiHelper.newBuilder("Status code data ").append(statusCode).toString();
        if (statusCode == 200 || statusCode == 201) {
            deleteDataStoredLocally(receipt.getReceiptNumber());
            try {
                List<Receipt> receipts = dao.getReceiptNumbersAllocated(ReceiptStatus.USED, getAgent().getUser_name());
                Home.syncButton.setText(String.valueOf(receipts.size()));
                Home.offlineCount = receipts.size();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts from the stored receipt details and overlays the charge fields when an other-charges
     * row exists. It then sets the document list and payer image name to an empty list and empty
     * string when none were given, so Gson writes both fields instead of omitting nulls.
     */
    private String getJsonReceiptDetailsToPost(Receipt receipt, String filePath, List<ContractPaymentDoc> uploadedDocs) {
        ReceiptDetails receiptDetails = dao.getReceiptDetails(receipt.getReceiptNumber());
        ReceiptDetails otherChargeDetails = dao.getPaymentOtherCharges(receipt.getReceiptNumber());
        if (otherChargeDetails != null) {
            receiptDetails.setyForeClosureAmount(otherChargeDetails.getyForeClosureAmount());
            receiptDetails.setyPenalInterest(otherChargeDetails.getyPenalInterest());
            receiptDetails.setyBounceCharges(otherChargeDetails.getyBounceCharges());
            receiptDetails.setyForeClosureAmount(otherChargeDetails.getyForeClosureAmount());
            receiptDetails.setyOverdueAmount(otherChargeDetails.getyOverdueAmount());
            receiptDetails.setReceiptType(otherChargeDetails.getReceiptType());
            receiptDetails.setOthercharges(otherChargeDetails.getOthercharges());
        }

        if (uploadedDocs != null) {
            receiptDetails.setContractPaymentDocs(uploadedDocs);
        } else {
            receiptDetails.setContractPaymentDocs(new ArrayList<ContractPaymentDoc>());
        }

        if (filePath != null) {
            receiptDetails.setPayerImageName(filePath);
        } else {
            receiptDetails.setPayerImageName("");
        }

        return new Gson().toJson(receiptDetails);
    }

    /**
     * Only status 200 counts as success here; postReceiptDetails also accepts 201. Each reply
     * object's name, size and path become one ContractPaymentDoc. Returns null on another status
     * or a parse error, which the caller treats as a failed upload; an empty array gives an empty
     * list.
     */
    private List<ContractPaymentDoc> postPayerDocuments() {
        List<ContractPaymentDoc> uploadedDocuments = null;
        String result = postToServer(
                EcollectConstants.UPLOADPAYEEDOCUMENT,
                null,
                getToken(),
                null);

        if (statusCode == 200) {
            try {
                JSONArray jsonArray = new JSONArray(result);
                uploadedDocuments = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    ContractPaymentDoc doc = null;
                    JSONObject json = jsonArray.getJSONObject(i);
                    doc = new ContractPaymentDoc();
                    doc.setFileName(json.getString("name"));
                    doc.setFileSize(json.getInt("size"));
                    doc.setPath(json.getString("path"));
                    uploadedDocuments.add(doc);
                }
            } catch (Exception e) {
                //do nothing
            }
        }
        return uploadedDocuments;
    }

    /**
     * On status 200 returns the name field of the last object in the reply array. Example: two
     * objects named a and b give b. Returns null on another status or an empty array; a parse
     * error keeps whatever name was read before it.
     */
    private String postPayerImage() {
        String path = null;
        String result = postToServer(
                EcollectConstants.UPLOADPAYEEIMAGE,
                null,
                getToken(),
                null);

        if (statusCode == 200) {
            try {
                JSONArray jsonArray = new JSONArray(result);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    path = json.getString("name");
                }
            } catch (Exception e) {
                //do nothing
            }
        }
        return path;
    }

    /**
     * Collects a File for each doc whose custom type is PAYERDOCUMENT. A null list or any
     * exception ends the loop and returns the files gathered so far, so the result is never null.
     */
    private List<File> getPayerDocsToUpload(List<ContractPaymentDoc> docs) {
        List<File> filesToBeUploaded = new ArrayList<>();
        try {
            for (ContractPaymentDoc doc : docs) {
                if (doc.getCustomType() != null && doc.getCustomType().equals(CustomFileType.PAYERDOCUMENT)) {
                    File f = new File(doc.getPath());
                    filesToBeUploaded.add(f);
                }
            }
        } catch (Exception e) {
        }

        return filesToBeUploaded;
    }

    /**
     * Returns a File for the first PAYERIMAGE doc, or null if there is none. An exception on one
     * doc skips only that doc, but a null list throws, because the loop sits outside the try.
     */
    private File getPayerImgFromLocalDB(List<ContractPaymentDoc> docs) {

        for (ContractPaymentDoc doc : docs) {
            try {
                if (doc.getCustomType() != null && doc.getCustomType().equals(CustomFileType.PAYERIMAGE)) {
                    return new File(doc.getPath());
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * The local account list is replaced wholesale: existing rows are deleted and then the fetched
     * list is stored. A parse exception skips both steps, and so does a failed request (its empty
     * result, which Gson reads as null).
     */
    private void syncAccountAllocations() {
        String result = getFromServer(
                EcollectConstants.GETACCOUNT_DETAILS_LIST,
                getToken());
        String resultText = "Result :." + result;
        String statusText = "Status code :." + statusCode;
        try {
            List accounts = new Gson().fromJson(result, new TypeToken<List<AccountDetails>>() {
            }.getType());
            if (statusCode == 200) {
                dao.deleteAccountNumbers();
                dao.storeAccountDetails(accounts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no account has stored feedback or the set is null.
     */
    private void syncFeedBacks() {
        Set<String> accountNos = dao.getAccountNosForFeedBacks();
        if (accountNos != null && accountNos.size() > 0)
            syncFeeds(accountNos);
    }

    /**
     * Sends each account's feedback as a JSON PUT and deletes it locally on 200 or 201; a failed
     * request just leaves that account's feedback for the next sync. Only an exception from the
     * DAO or Gson stops the loop for the accounts after it.
     */
    private void syncFeeds(Set<String> accountNos) {
        try {
            for (String a : accountNos) {
                UpdateFeedback feedbacks = dao.getFeedbacks(a);
                String json = new Gson().toJson(feedbacks);
                String response = putToServer(
                        EcollectConstants.UPDATE_FEEDBACK_URL,
                        "application/json; charset=UTF-8",
                        getToken(),
                        json);
                if (statusCode == 200 || statusCode == 201) {
                    dao.deleteFeedbacksAfterSync(a);
                }
            }
        } catch (Exception e) {
            //DO NOTHING
        }
    }

    // Fetch more receipt numbers when fewer than 10 unused ones remain
    private void syncReceiptAllocations() {

        // Example: with 9 unused numbers the fetch runs; with 10 or more, or a null list, it does
        // not.
        List<Receipt> receipts = dao.getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, getAgent().getUser_name().toLowerCase());
        if (receipts != null && receipts.size() < 10)
            updateReceiptsInDB();
    }

    private void syncOfflineReceipts() {

        // USED receipts stay in this list until postReceiptDetails deletes them after a 200 or 201
        // reply, so each one is retried on every sync until then.
        List<Receipt> receipts = dao.getReceiptNumbersAllocated(ReceiptStatus.USED, getAgent().getUser_name().toLowerCase());
        if (receipts != null && receipts.size() >= 1) {
            syncUsedReceiptsWithServer(receipts);
        }
    }

    /**
     * The order matters. The queue first holds only the image, and postToServer empties it after
     * the upload. The documents are then queued and sent. Finally the receipt JSON goes out with
     * an empty queue, so it is sent as the string body. It goes out only when the image and the
     * documents it has were uploaded; otherwise the receipt stays USED with its files and is sent
     * again on the next sync. documentsFromLocalDB must stay unchanged until postReceiptDetails
     * has run.
     */
    private void syncUsedReceiptsWithServer(List<Receipt> receipts) {
        File fileTobeUploaded = null;
        for (Receipt r : receipts) {
            listOfDocsToBeUploaded = new ArrayList<>();
            documentsFromLocalDB = dao.getPaymentDocs(r.getReceiptNumber());
            fileTobeUploaded = getPayerImgFromLocalDB(documentsFromLocalDB);
            List<File> payerDocsToUpload = getPayerDocsToUpload(documentsFromLocalDB);

            listOfDocsToBeUploaded.add(fileTobeUploaded);
            String uploadedImagePath = postPayerImage();
            listOfDocsToBeUploaded.addAll(payerDocsToUpload);
            List<ContractPaymentDoc> uploadedDocsPath = postPayerDocuments();
            // Example: a receipt with an image and no documents is posted when the image upload
            // returned a name, even though uploadedDocsPath is null, because the empty document
            // list passes the second test.
            if ((fileTobeUploaded == null || uploadedImagePath != null) && (payerDocsToUpload.isEmpty() || uploadedDocsPath != null))
                postReceiptDetails(r, uploadedImagePath, uploadedDocsPath);
        }

    }

    /**
     * Stores the fetched allocations under the lowercased user name only on status 200. The
     * analytics event carries the raw response and has its own try, so a logging failure does not
     * block the store. A malformed body throws from fromJson, and performSync's catch then skips
     * the remaining sync steps.
     */
    private void updateReceiptsInDB() {

        String result = getFromServer(
                EcollectConstants.GETRECEIPTSALLOCATIONS,
                getToken());

        UiHelper.log("myreceiptallocations :.", result);

        System.out.println(statusCode);
        if (statusCode == 200) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Receipt>>() {
            }.getType();
            List<Receipt> receipts = gson.fromJson(
                    result, type);

            try {
                FirebaseAnalytics mFirebaseAnalytics = ApplicationHelper.mFirebaseAnalytics;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "10099");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Updatereceiptsin_DB");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, LoginFragment.deviceInfo + " " + result);
                mFirebaseAnalytics.logEvent("SYNC_ADAPTER", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }

            dao.storeReceiptNumbersAllocated(receipts, getAgent().getUser_name().toLowerCase());
        }
    }

}
