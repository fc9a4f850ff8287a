/*
 * Sync adapter that uploads data stored on the device to the server when the system runs a sync
 * and a stored agent yields a token. A run syncs the leads listed in EcollectDAO.leadIds: fetched
 * or new lead JSON is combined with uploaded document references and stored field values, then
 * posted or put, and local copies are removed on success. Receipt methods follow the same pattern:
 * upload the payer image and documents, post the receipt, then delete local data, or refill
 * allocated receipt and account numbers. All requests go through three helpers that share state:
 * each sets the static statusCode, which callers read right after, and postToServer and
 * putToServer send whatever files were queued in listOfDocsToBeUploaded and then empty it.
 */
package com.solvavel.e2e.autosync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.Field;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.commons.enums.ReceiptStatus;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.WriteFile;
import com.solvavel.e2e.pojo.AccountAllocated;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.ContractPaymentDocuments;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.commons.pojo.CustomFileType;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.PaymentBasic;
import com.solvavel.e2e.pojo.PaymentDenominationDetails;
import com.solvavel.e2e.pojo.PaymentOtherCharges;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.Receipt;
import com.solvavel.e2e.pojo.ReceiptDetails;
import com.solvavel.e2e.pojo.profileIdentificationDocs;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Handle the transfer of data between server and an app, using the Android
 * sync adapter framework.
 * <p/>
 * The system calls onPerformSync() via an RPC call through the IBinder object
 * supplied by the sync service.
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {

    /**
     * Static, so shared by every instance. Each helper sets it to 0 before a request and to the
     * response status after it, so a request that throws leaves 0, which matches none of the
     * success checks.
     */
    public static int statusCode = 0;
    public final String TAG = SyncAdapter.class.getSimpleName();
    /**
     * 1000 * 120 = 120000 ms, two minutes, applied only to establishing the connection.
     */
    public final int CONNECTIONTIMEOUT = 1000 * 120;
    public EcollectDAO dao;
    public CommonDAO commonDAO;
    public String SYNC_LEAD_DATA;
    /**
     * Files sent as a multipart body by the next postToServer or putToServer call; both replace it
     * with an empty list after every request, so callers must fill it just before each call.
     */
    public List<File> listOfDocsToBeUploaded;
    public List<ContractPaymentDocuments> documentsFromLocalDB;
    public List<File> listOfFiles = null;
    public Context context;
    /**
     * Set by uploadDocuments on a 200 or 201 response and read by syncLeadData to decide whether
     * to continue and whether to send the lead.
     */
    public boolean isDocumentsPosted;
    public static final String CONTENT_TYPE = "content-type";
    public static final String AUTHORIZATION = "Authorization";
    /**
     * Multipart part name for files whose extension is pdf; IMAGE_FILE_KEY is used for every other
     * file.
     */
    public static final String PDF_FILE_KEY = "Document/pdf";
    public static final String IMAGE_FILE_KEY = "Image/jpg";

    /**
     * Constructor.
     */
    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        this.context = context;
    }

    /**
     * Called by the Android system in response to a request to run the sync
     * adapter.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {

        // The DAOs must be set before getToken, which reads the agent through dao.
        dao = EcollectDAO.getInstance(context);
        commonDAO = CommonDAO.getInstance(context);
        // With no stored agent the token is null and nothing is synced; getToken is evaluated
        // twice here, each time reading the agent again.
        if (getToken() != null && !getToken().equals(""))
            performSync();
    }

    /**
     * Removes the receipt's stored record and then every file listed in documentsFromLocalDB, so
     * that field must already hold this receipt's documents. An exception ends the loop quietly,
     * leaving the remaining files on disk.
     */
    private void deleteDataStoredLocally(String receiptNumber) {
        try {
            dao.deleteReceiptNumbersAllocated(receiptNumber);
            for (ContractPaymentDocuments doc : documentsFromLocalDB) {
                File srcFile;
                srcFile = new File(doc.getPath());
                if (srcFile.exists()) {
                    srcFile.delete();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The value from User.getInstance() is replaced by the DAO result, so the stored agent details
     * are what is returned.
     */
    private User getAgent() {
        User ret = null;
        ret = User.getInstance();
        ret = dao.getAgentDetails();
        return ret;
    }

    /**
     * Arguments are URL then Authorization value, and both indexes must be present. Returns the
     * response body, or "" with statusCode 0 when the request throws. A TenantId header is added
     * only when the "tanent" preference is non-empty. The client is shut down in finally, so each
     * call uses a fresh connection.
     */
    private String getFromServer(String... request) {
        String ret = "";
        statusCode = 0;
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            HttpParams httpParameters = new BasicHttpParams();
            // Set the timeout in milliseconds until a connection is established.
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            client.setParams(httpParameters);
            HttpGet get = new HttpGet(request[0]);
            if (request[1] != null)
                get.addHeader(AUTHORIZATION, request[1]);

            SharedPreferences prefs = context.getSharedPreferences("TanentDetails",
                    Context.MODE_PRIVATE);
            String tanentText = prefs.getString("tanent", "");
            if (!tanentText.isEmpty())
                get.addHeader("TenantId", tanentText);

            HttpResponse response = client.execute(get);
            statusCode = response.getStatusLine().getStatusCode();
            ret = EntityUtils.toString(response.getEntity());
        } catch (ClientProtocolException e) {
        } catch (Exception e) {
        } finally {
            client.getConnectionManager().shutdown();
        }

        return ret;
    }

    /**
     * Assembles one receipt from its four stored parts into the JSON body for posting. The
     * transaction type is always sent as "Debit"; a missing other-charges record becomes an empty
     * object, a null document list an empty list and a null image name "". The details,
     * denominations and basic records are used without null checks.
     */
    private String getJsonReceiptDetailsToPost(Receipt receipt, String payerImageName, List<ContractPaymentDocuments> documentsUploaded) {
        ReceiptDetails receiptDetails = dao.getReceiptDetails(receipt.getReceiptNumber());
        PaymentDenominationDetails paymentDenominationDetails = dao.getPaymentDenominations(receipt.getReceiptNumber());
        paymentDenominationDetails.setTransactionType("Debit");
        PaymentOtherCharges paymentOtherCharges = dao.getPaymentOtherCharges(receipt.getReceiptNumber());
        PaymentBasic paymentBasic = dao.getPaymentBasicFromDataBase(receipt.getReceiptNumber());
        receiptDetails.setPaymentDenominationDetails(paymentDenominationDetails);
        if (paymentOtherCharges != null) {
            receiptDetails.setPaymentOtherCharges(paymentOtherCharges);
        } else {
            receiptDetails.setPaymentOtherCharges(new PaymentOtherCharges());
        }

        if (documentsUploaded != null) {
            receiptDetails.setContractPaymentDocs(documentsUploaded);
        } else {
            receiptDetails.setContractPaymentDocs(new ArrayList<ContractPaymentDocuments>());
        }
        if (payerImageName != null) {
            paymentBasic.setPayorImageName(payerImageName);
        } else {
            paymentBasic.setPayorImageName("");
        }
        receiptDetails.setPaymentBasic(paymentBasic);

        return new Gson().toJson(receiptDetails);
    }

    /**
     * Returns the parsed lead only for a 200 or 201 response; any other status, including 0 from a
     * failed request, or an unparseable body gives null, which makes syncLeadData skip the lead.
     */
    private JSONObject getLeadDetails(String leadId) {
        String URL = E2EConstants.GET_VIEW_MYLEAD + leadId;
        String ret = getFromServer(URL, getToken());
        if (statusCode == HttpStatus.SC_OK || statusCode == HttpStatus.SC_CREATED) {
            try {
                return new JSONObject(ret);
            } catch (Exception e) {
                String errorMessage = " getLeadDetails() = " + e.getMessage();
            }
        } else {
            String errorMessage = "" + statusCode;
        }
        return null;
    }

    /**
     * Keeps only entries typed PAYERDOCUMENT; entries with a null type are skipped. An exception
     * stops the scan and returns the files collected so far.
     */
    private List<File> getPayerDocsToUpload(List<ContractPaymentDocuments> listOfFilesFromDB) {
        List<File> listOfDocs = new ArrayList<>();
        try {
            for (ContractPaymentDocuments doc : listOfFilesFromDB) {
                if (doc.getCustomType() != null && doc.getCustomType().equals(CustomFileType.PAYERDOCUMENT)) {
                    listOfDocs.add(new File(doc.getPath()));
                }

            }
        } catch (Exception e) {
        }
        return listOfDocs;
    }

    /**
     * Returns a File for the first PAYERIMAGE entry, or null when there is none; an entry that
     * throws is skipped.
     */
    private File getPayerImgFromLocalDB(List<ContractPaymentDocuments> listOfFilesFromDB) {

        for (ContractPaymentDocuments contractPaymentDoc : listOfFilesFromDB) {
            try {
                if (contractPaymentDoc.getCustomType() != null && contractPaymentDoc.getCustomType().equals(CustomFileType.PAYERIMAGE)) {
                    return new File(contractPaymentDoc.getPath());
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * The header value starts with "Bearer " and UiHelper.appendToken completes it from the agent;
     * null when no agent is stored.
     */
    private String getToken() {
        String ret = null;
        User user = null;
        user = dao.getAgentDetails();
        if (user != null)
            ret = UiHelper.appendToken(user, new StringBuilder("Bearer "));
        return ret;
    }

    private void performSync() {

        try {

            // Only leads are synced in a run, and any exception ends the run without reporting.
            if (EcollectDAO.leadIds.size() > 0) {
                syncLeadData();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Sends the queued payer documents with no content type and no string body. Only 200 counts as
     * success here, not 201. Each array entry's name, size and path become one document. The
     * result is null when the status isn't 200, the body isn't an array, or the array is empty; if
     * an entry fails to parse, the entries before it are kept.
     */
    private List<ContractPaymentDocuments> postPayerDocuments() {
        List<ContractPaymentDocuments> documents = null;
        String requestUrl = EcollectConstants.UPLOADPAYEEDOCUMENT;
        String ret = postToServer(requestUrl, null, getToken(), null);
        if (statusCode == HttpStatus.SC_OK) {
            JSONArray array;
            try {
                array = new JSONArray(ret);
                for (int i = 0; i < array.length(); i++) {
                    if (documents == null) {
                        documents = new ArrayList<>();
                    }
                    ContractPaymentDocuments paymentDoc = new ContractPaymentDocuments();
                    JSONObject jsonObject = array.getJSONObject(i);
                    paymentDoc.setFileName(jsonObject.getString("name"));
                    paymentDoc.setFileSize(jsonObject.getInt("size"));
                    paymentDoc.setPath(jsonObject.getString("path"));
                    documents.add(paymentDoc);
                }

            } catch (Exception e) {
            }
        }
        return documents;
    }

    /**
     * Returns the "name" of the last entry in the response array, so for two entries it is the
     * second's name; null when the status isn't 200 or nothing parses.
     */
    private String postPayerImage() {
        String imagePath = null;
        String requestUrl = E2EConstants.UPLOAD_DOCUMENT;
        String ret = postToServer(requestUrl, null, getToken(), null);
        if (statusCode == HttpStatus.SC_OK) {
            JSONArray array;
            try {
                array = new JSONArray(ret);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    imagePath = jsonObject.getString("name");
                }

            } catch (Exception e) {
            }
        }
        return imagePath;
    }

    /**
     * Local data is deleted only on 200 or 201; any other status keeps the receipt and its files
     * for a later sync.
     */
    private void postReceiptDetails(Receipt receipt, String payerImageName, List<ContractPaymentDocuments> documentsUploaded) {

        String receiptAsString = getJsonReceiptDetailsToPost(receipt, payerImageName, documentsUploaded);

        String ret = postToServer(EcollectConstants.POSTRECEIPT, "application/json; charset=UTF-8", getToken(), receiptAsString);
        if (statusCode == HttpStatus.SC_OK || statusCode == HttpStatus.SC_CREATED) {
            deleteDataStoredLocally(receipt.getReceiptNumber());
        }

    }

    /**
     * Arguments are URL, content type, Authorization value and string body, with null skipping any
     * of the last three; all four indexes must be present. When files are queued, the multipart
     * entity replaces any string body set earlier.
     */
    private String postToServer(String... requestItems) {
        String ret = "";
        statusCode = 0;
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            String logMessage = "Posting to the API " + requestItems[0];
            HttpParams httpParameters = new BasicHttpParams();
            // Set the timeout in milliseconds until a connection is established.
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            client.setParams(httpParameters);
            HttpPost post = new HttpPost(requestItems[0]);

            if (requestItems[1] != null)
                post.setHeader(CONTENT_TYPE, requestItems[1]);
            if (requestItems[2] != null)
                post.addHeader(AUTHORIZATION, requestItems[2]);
            {
                SharedPreferences prefs = context.getSharedPreferences("TanentDetails",
                        Context.MODE_PRIVATE);
                String tanentText = prefs.getString("tanent", "");
                if (!tanentText.isEmpty())
                    post.addHeader("TenantId", tanentText);
            }
            if (requestItems[3] != null) {
                StringEntity stringEntity = new StringEntity(requestItems[3], "UTF-8");
                post.setEntity(stringEntity);
            }

            if (listOfDocsToBeUploaded != null && listOfDocsToBeUploaded.size() > 0) {

                MultipartEntityBuilder reqEntity = MultipartEntityBuilder.create();
                reqEntity.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                for (File file : listOfDocsToBeUploaded) {
                    String fileUploadMessage = "Posting file " + file.getPath();
                    fileUploadMessage = "path " + file.getPath();
                    // The comparison ignores case, so an extension reported as "PDF" also goes
                    // under PDF_FILE_KEY; any other extension, png included, goes under
                    // IMAGE_FILE_KEY.
                    if ((EcollectHelper.getFileExtension(file)).equalsIgnoreCase("pdf")) {
                        reqEntity.addBinaryBody(PDF_FILE_KEY, file);
                    } else {
                        reqEntity.addBinaryBody(IMAGE_FILE_KEY, file);
                    }
                }

                post.setEntity(reqEntity.build());
            }

            HttpResponse response = client.execute(post);
            statusCode = response.getStatusLine().getStatusCode();
            ret = EntityUtils.toString(response.getEntity());
        } catch (ClientProtocolException e) {
        } catch (Exception e) {
        } finally {
            client.getConnectionManager().shutdown();
        }
        // The queue is emptied whether or not the request succeeded, so files are never sent again
        // by a later call unless the caller queues them again.
        listOfDocsToBeUploaded = new ArrayList<>();
        return ret;
    }

    /**
     * Same argument order, headers, entity handling and queue reset as postToServer, but sends a
     * PUT; it is used for leads that already exist on the server.
     */
    private String putToServer(String... requestItems) {
        String ret = "";
        statusCode = 0;
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            HttpParams httpParameters = new BasicHttpParams();
            // Set the timeout in milliseconds until a connection is established.
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            client.setParams(httpParameters);
            HttpPut put = new HttpPut(requestItems[0]);
            if (requestItems[1] != null)
                put.setHeader(CONTENT_TYPE, requestItems[1]);
            if (requestItems[2] != null)
                put.addHeader(AUTHORIZATION, requestItems[2]);

            {
                SharedPreferences prefs = context.getSharedPreferences("TanentDetails",
                        Context.MODE_PRIVATE);
                String tanentText = prefs.getString("tanent", "");
                if (!tanentText.isEmpty())
                    put.addHeader("TenantId", tanentText);
            }

            if (requestItems[3] != null) {
                StringEntity stringEntity = new StringEntity(requestItems[3], "UTF-8");
                put.setEntity(stringEntity);
            }

            if (listOfDocsToBeUploaded != null && listOfDocsToBeUploaded.size() > 0) {

                MultipartEntityBuilder reqEntity = MultipartEntityBuilder.create();
                reqEntity.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                for (File file : listOfDocsToBeUploaded) {
                    if ((EcollectHelper.getFileExtension(file)).equalsIgnoreCase("pdf")) {
                        reqEntity.addBinaryBody(PDF_FILE_KEY, file);
                    } else {
                        reqEntity.addBinaryBody(IMAGE_FILE_KEY, file);
                    }
                }
                put.setEntity(reqEntity.build());
            }

            HttpResponse response = client.execute(put);
            statusCode = response.getStatusLine().getStatusCode();
            ret = EntityUtils.toString(response.getEntity());
        } catch (ClientProtocolException e) {
        } catch (Exception e) {
        } finally {
            client.getConnectionManager().shutdown();
        }
        listOfDocsToBeUploaded = new ArrayList<>();
        return ret;
    }

    /**
     * New leads are POSTed to the add URL with "true" and "&level=L1" appended, and existing leads
     * are PUT to the update URL with "L3" appended. On 200 or 201 the stored lead details are
     * deleted and the id is removed from leadIds, so it is not sent again; any other status keeps
     * both for the next sync.
     */
    private void sendLeadData(JSONObject jsonObject, String leadId, boolean local) {

        String strURL = null;
        String ret = null;
        if (local) {
            strURL = E2EConstants.POST_ADDLEAD_DATA + "true" + "&level=L1";
            ret = postToServer(strURL, "application/json; charset=UTF-8", getToken(), jsonObject.toString());
        } else {
            strURL = E2EConstants.UPDATE_LEAD + "L3";
            ret = putToServer(strURL, "application/json; charset=UTF-8", getToken(), jsonObject.toString());
        }
        if (statusCode == HttpStatus.SC_OK || statusCode == HttpStatus.SC_CREATED) {
            commonDAO.deleteLeadDetails(leadId);
            EcollectDAO.leadIds.remove(leadId);
            String errorMessage = "StatusCode=" + statusCode + " Result=" + ret;
        } else {
            String errorMessage = "" + statusCode;
        }
    }

    //get the list of allocated account numbers and update the local db
    private void syncAccountAllocations() {
        // The response is parsed before the delete, so a parse exception leaves the stored account
        // numbers untouched, and so does a failed request (its empty result, which Gson reads as
        // null).
        String ret = getFromServer(EcollectConstants.GETACCOUNTSALLOCATIONS, getToken());
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<AccountAllocated>>() {
            }.getType();
            List<AccountAllocated> accountNumbers = gson.fromJson(ret, listType);
            if (statusCode == HttpStatus.SC_OK) {
                dao.deleteAccountNumbers();
                dao.storeAccountNumbersAllocated(accountNumbers, getAgent().getUser_name().toLowerCase());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Server-side leads are fetched and marked "Modified"; a failed fetch skips the lead. Fields
     * are sent only if isDocumentsPosted ends true. With documents, uploading stops at the
     * first failed upload, leaving that flag false.
     */
    private void syncLeadData() {
        if (EcollectDAO.leadIds != null && EcollectDAO.leadIds.size() > 0) {
            // Loops over a copy, because sendLeadData removes ids from EcollectDAO.leadIds during
            // the loop.
            for (String leadId : new ArrayList<String>(EcollectDAO.leadIds)) {
                JSONObject jsonSyncedLead = null;
                // leads with auto-generated ids are new; others are fetched from the server
                boolean local = commonDAO.isAutoGeneratedId(leadId);
                if (local) {
                    // A new lead starts as an empty object and gets its content only from stored
                    // fields and uploaded documents.
                    jsonSyncedLead = new JSONObject();
                } else {
                    jsonSyncedLead = getLeadDetails(leadId);
                    //setting state as modified
                    if (jsonSyncedLead != null) {
                        try {
                            jsonSyncedLead.put("trackingState", "Modified");
                        } catch (JSONException e) {
                        }
                    }
                }

                if (jsonSyncedLead != null) {
                    //Check for documents
                    List<DocumentPojo> listOfDocumentsPojos = commonDAO.getLeadDocs(leadId);
                    // True by default, so a lead with no documents goes straight to sending its
                    // fields.
                    isDocumentsPosted = true;
                    if (listOfDocumentsPojos != null && listOfDocumentsPojos.size() > 0) {
                        List<ProfileIdentifications> profileIdentifications = new ArrayList<>();
                        for (DocumentPojo documentPojo : listOfDocumentsPojos) {
                            isDocumentsPosted = false;
                            // Each document gets a fresh queue of its own files, because every
                            // post empties the queue.
                            listOfDocsToBeUploaded = new ArrayList<>();
                            listOfDocsToBeUploaded.addAll((documentPojo.getFile()));
                            uploadDocuments(documentPojo, profileIdentifications);
                            if (!isDocumentsPosted)
                                break;
                        }
                        if (profileIdentifications.size() > 0) {
                            try {
                                JSONArray jsonArray = new JSONArray(new Gson().toJson(profileIdentifications));
                                // accumulate keeps any ProfileIdentifications value already in a
                                // fetched lead and adds this array with it rather than overwriting
                                // it.
                                jsonSyncedLead.accumulate("ProfileIdentifications", jsonArray);
                                String message = "Syncing leads documents." + jsonArray;
                            } catch (JSONException e) {

                            }

                        }

                    }

                    if (isDocumentsPosted) {
                        List<Field> listOfFields = commonDAO.getLeadDetails(leadId);
                        for (Field field : listOfFields) {
                            CustomField customField = new CustomField();
                            customField.setGroupId(field.getFieldGroupId());
                            // A stored value of 1 means true; any other value means false.
                            if (field.getFieldHasCollectionId() == 1) {
                                customField.setHasCollectionId(true);
                            } else {
                                customField.setHasCollectionId(false);
                            }

                            try {
                                // A field that throws is skipped and the remaining fields are
                                // still written.
                                SaveDataHelper.createJsonObject(field.getFieldName(), field.getFieldValue(), customField, jsonSyncedLead);
                            } catch (Exception e) {
                            }
                        }

                        if (jsonSyncedLead != null) {
                            // The full lead JSON is appended to SyncLead.txt on every attempt,
                            // before it is sent.
                            WriteFile.appendLog(jsonSyncedLead.toString(), "SyncLead.txt");
                            sendLeadData(jsonSyncedLead, leadId, local);
                        }
                    }
                }
            }
        }
    }

    private void syncOfflineReceipts() {
        // Only receipts marked USED for the current agent, matched by lower-cased user name, are
        // sent, and only when at least one exists.
        List<Receipt> listReceipts = dao.getReceiptNumbersAllocated(ReceiptStatus.USED, getAgent().getUser_name().toLowerCase());
        if (listReceipts != null && listReceipts.size() >= 1)
            syncUsedReceiptsWithServer(listReceipts);
    }

    private void syncReceiptAllocations() {
        //fetch receipts from the server when fewer than 10 unused ones remain locally
        List<Receipt> listReceipts = dao.getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, getAgent().getUser_name().toLowerCase());
        // A null list also stops here. For example, 9 unused receipts trigger a refill and 10 do
        // not.
        if (listReceipts == null || listReceipts.size() >= 10)
            return;
        updateReceiptsInDB();
    }

    /**
     * Order matters per receipt. The image is posted alone first; because each post empties the
     * queue, the payer documents are queued only afterwards. The receipt is posted only when the
     * image and the documents it has were uploaded; otherwise it stays stored for a later sync.
     * This also sets documentsFromLocalDB, which deleteDataStoredLocally relies on.
     */
    private void syncUsedReceiptsWithServer(List<Receipt> listOfReceipts) {
        for (Receipt receipt : listOfReceipts) {

            List<ContractPaymentDocuments> documentsUploaded = null;
            listOfDocsToBeUploaded = new ArrayList<>();
            documentsFromLocalDB = dao.getPaymentDocs(receipt.getReceiptNumber());
            File payerImg = getPayerImgFromLocalDB(documentsFromLocalDB);
            List<File> payerDocs = getPayerDocsToUpload(documentsFromLocalDB);
            listOfDocsToBeUploaded.add(payerImg);
            String payerImageName = postPayerImage();
            listOfDocsToBeUploaded.addAll(payerDocs);
            documentsUploaded = postPayerDocuments();
            // A missing image or a missing document set does not block posting. For example, an
            // image whose upload returned no name holds the receipt back, while a receipt with no
            // image and no payer documents is posted with an empty image name and an empty
            // document list.
            if ((payerImg == null || payerImageName != null) && (payerDocs.isEmpty() || documentsUploaded != null))
                postReceiptDetails(receipt, payerImageName, documentsUploaded);
        }
    }

    private void updateReceiptsInDB() {
        // Receipts are stored only on a 200 response; a body Gson cannot parse throws out of this
        // method, since there is no catch here.
        String ret = getFromServer(EcollectConstants.GETRECEIPTSALLOCATIONS, getToken());
        if (statusCode == HttpStatus.SC_OK) {

            Gson gson = new Gson();
            Type listType = new TypeToken<List<Receipt>>() {
            }.getType();
            List<Receipt> receipts = gson.fromJson(ret, listType);
            dao.storeReceiptNumbersAllocated(receipts, getAgent().getUser_name().toLowerCase());
        }
    }

    /**
     * On 200 or 201 the flag is set true even if the body doesn't parse. paymentDoc holds the last
     * entry reached, so with two entries only the second is recorded; if no entry is reached, no
     * identification is added.
     */
    private void uploadDocuments(DocumentPojo documentPojo, List<ProfileIdentifications> profileIdentifications) {
        String ret = postToServer(E2EConstants.UPLOAD_DOCUMENT, null, getToken(), null);
        if (statusCode == HttpStatus.SC_OK || statusCode == HttpStatus.SC_CREATED) {
            isDocumentsPosted = true;
            String logMessage = "Syncing leads status." + statusCode;
            JSONArray array;
            ContractPaymentDoc paymentDoc = null;
            try {
                array = new JSONArray(ret);
                for (int i = 0; i < array.length(); i++) {
                    paymentDoc = new ContractPaymentDoc();
                    JSONObject jsonObject = array.getJSONObject(i);
                    paymentDoc.setFileName(jsonObject.getString("name"));
                    paymentDoc.setFileSize(jsonObject.getInt("size"));
                    paymentDoc.setPath(jsonObject.getString("path"));
                }

            } catch (Exception e) {
            }

            if (paymentDoc != null) {
                try {
                    setDataForUploadDoucment(paymentDoc.getFileName(), paymentDoc.getPath(), documentPojo.getProfileIdentificationTypeId(), 1, profileIdentifications);
                } catch (Exception e) {
                }
            }

        } else {
            String message = "" + statusCode;
        }

    }

    /**
     * Adds one identification to the caller's list, using the given type id as both the document
     * type id and the identification type id. The nested document record is built with tracking
     * state 1 and an empty id.
     */
    public void setDataForUploadDoucment(String fileName, String path, String profileIdentificationTypeId, int trackingState, List<ProfileIdentifications> profileIdentifications) {
        profileIdentificationDocs profileIdentificationDoc = new profileIdentificationDocs();
        profileIdentificationDoc.setFileName(fileName);
        profileIdentificationDoc.setPath(path);
        profileIdentificationDoc.setTrackingState(1);
        profileIdentificationDoc.setId("");
        List<profileIdentificationDocs> profileIdentificationDocsList = new ArrayList<>();
        profileIdentificationDocsList.add(profileIdentificationDoc);

        ProfileIdentifications profileIdentification = new ProfileIdentifications();
        profileIdentification.setIdentificationDocTypeId(profileIdentificationTypeId);
        profileIdentification.setIdentificationTypeId(profileIdentificationTypeId);
        profileIdentification.setFileName(fileName);
        profileIdentification.setPath(path);
        profileIdentifications.add(profileIdentification);
    }

    private void convertToJsonForUploadDocument(List<ProfileIdentifications> profileIDList, JSONArray docs) {
    }

}
