package com.solvavel.e2e.connection;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.solvavel.commons.connection.GetFromServer;
import com.solvavel.commons.connection.GetImageFromServer;
import com.solvavel.commons.connection.GetPdfFromServer;
import com.solvavel.commons.connection.PostToServer;
import com.solvavel.commons.connection.PutToServer;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.DashboardFragment;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.fragment.AssignedApplicationFragment;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.E2EHelper;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper class to centralise the calls of the leads (e2e) screens to the server
 * <p/>
 * Each method will be corresponding to a server request. The replies go to the commons
 * OnTaskCompleted of the fragment given, or of the context when no fragment is given; only
 * uploadLeadDocs replies to the e2e OnTaskCompleted.
 */
public class ServerAPIWrapper {

    /**
     * Function to get the applications assigned to the user
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getAllAssignApplication(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_ALL_ASSIGN_PROGRAM, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_ALL_ASSIGN_PROGRAM, authToken);
    }

    /**
     * Function to get the list of areas
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getAreaList(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_AREA, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_AREA, authToken);
    }

    /**
     * Function to get the bank account types
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getBankTypeAccount(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_BANK_ACCOUNT_TYPE, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_BANK_ACCOUNT_TYPE, authToken);
    }

    /**
     * Function to get the branch hubs
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getBranchDetails(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.BRANCH_HUB, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.BRANCH_HUB, authToken);
    }

    /**
     * Function to get the campaign sources
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getCampaignSource(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_CAMPAIGN_SOURCE, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_CAMPAIGN_SOURCE, authToken);
    }

    /**
     * Function to get the list of cities
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getCities(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_CITYS, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_CITYS, authToken);
    }

    /**
     * Function to get the conversation languages
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getConversation(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_CONVERSATION, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_CONVERSATION, authToken);
    }

    /**
     * Function to get the list of countries
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getCountries(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_COUNTYS, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_COUNTYS, authToken);
    }

    /**
     * Function to get the list of states
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getStates(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_STATES_MASTER, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_STATES_MASTER, authToken);
    }

    /**
     * Function to get the list of states for the state spinners
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer get_States(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_STATES_MASTER, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_STATES_MASTER, authToken);
    }

    /**
     * Function to get the nationalities
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getNationality(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_NATIONALITY_2, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_NATIONALITY_2, authToken);
    }

    /**
     * Function to get the nationalities for a new contact
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getNewNationality(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.NATIONALITY, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.NATIONALITY, authToken);
    }

    /**
     * Function to get the marketing communication preferences
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getOfficeDetailsMarketingCommunicationsPreference(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_OFFICE_DETAILS, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_OFFICE_DETAILS, authToken);
    }

    /**
     * Function to get the relationships
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getRelationship(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_RELATIONSHIP, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_RELATIONSHIP, authToken);
    }

    /**
     * Function to get the residence ownership types
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getResidenceOwnership(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_RESIDENCE_OWNERSHIP, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_RESIDENCE_OWNERSHIP, authToken);
    }

    /**
     * Function to get the sales centres
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getSalesCentre(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_SALES_CENTRE, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_SALES_CENTRE, authToken);
    }

    /**
     * Function to get today's appointments of the user
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getTodaysAppointment(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_TODAYS_APPOINTMENT, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_TODAYS_APPOINTMENT, authToken);
    }

    /**
     * Function to get the appointments of the coming months
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getUpcomingMonthsAppointment(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_UPCOMING_MONTHS_APPOINTMENT, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_UPCOMING_MONTHS_APPOINTMENT, authToken);
    }

    /**
     * Function to get the frequently asked questions
     *
     * @param context
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getViewFaqs(Context context, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_VIEW_FAQS, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_VIEW_FAQS, authToken);
    }

    /**
     * Function to get the sub products of a product
     *
     * @param context
     * @param parentId
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getCategoryItemByParentId(Context context, String parentId, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID + parentId, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID + parentId, authToken);
    }

    /**
     * Function to get the business types of a product
     *
     * @param context
     * @param productId
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getDataForBusinessType(Context context, String productId, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_DATA_FOR_BUSINESSTYPE + productId, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_DATA_FOR_BUSINESSTYPE + productId, authToken);
    }

    /**
     * Function to get the latest disposition codes
     *
     * @param context
     * @param level
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getLatesDispostionCode(Context context, String level, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_LATEST_DISPOSITION_CODE + level, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_LATEST_DISPOSITION_CODE + level, authToken);
    }

    /**
     * Function to get a lead
     *
     * @param context
     * @param leadId
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getLeadById(Context context, String leadId, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_LEAD_BY_ID + leadId, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_LEAD_BY_ID + leadId, authToken);
    }

    /**
     * Function to get a lead chosen from the recent leads of the dashboard
     *
     * @param context
     * @param leadId
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getLeadByIdToDashboard(Context context, String leadId, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_LEAD_BY_ID_FROM_DASHBOARD_RECENT_LEADS + leadId, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_LEAD_BY_ID_FROM_DASHBOARD_RECENT_LEADS + leadId, authToken);
    }

    /**
     * Function to get the products
     *
     * @param context
     * @param level
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getProductList(Context context, String level, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_PRODUCTS + level, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_PRODUCTS + level, authToken);
    }

    /**
     * Function to get the property usages
     *
     * @param context
     * @param usageType
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getPropertUsage(Context context, String usageType, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_PROPERTY_USAGE + usageType, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_PROPERTY_USAGE + usageType, authToken);
    }

    /**
     * Function to get a lead form template
     *
     * @param context
     * @param templateId
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getTemplete(Context context, String templateId, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_TEMPLATE + templateId, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_TEMPLATE + templateId, authToken);
    }

    /**
     * Function to get the users of a role
     *
     * @param context
     * @param roleName
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getUserDetails(Context context, String roleName, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_USER_DETAILS_TRIP + roleName, authToken) : (GetFromServer) new GetFromServer(fragment).execute(EcollectConstants.GET_USER_DETAILS_TRIP + roleName, authToken);
    }

    /**
     * Function to get the cities of a state
     *
     * @param context
     * @param stateId
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer get_City_Contact(Context context, String stateId, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_CITY_MASTER + stateId, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_CITY_MASTER + stateId, authToken);
    }

    /**
     * Function to get a contact
     *
     * @param context
     * @param contactId
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer view_Contact(Context context, String contactId, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.VIEW_CONTACT + contactId, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.VIEW_CONTACT + contactId, authToken);
    }

    /**
     * Function to get the template id of a product and sub product
     *
     * @param context
     * @param productName
     * @param subProductName
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static GetFromServer getTempleteID(Context context, String productName, String subProductName, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_TEMPLATE_ID + productName + "/" + subProductName, authToken) : (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_TEMPLATE_ID + productName + "/" + subProductName, authToken);
    }

    /**
     * Function to get the documents a sub product needs
     *
     * @param context
     * @param subProductId
     * @return
     */
    public static GetFromServer getListOfDocuments(Context context, String subProductId) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_LIST_OF_DOCUMENTS + subProductId, authToken);
    }

    /**
     * Function to get the details of a lead
     *
     * @param context
     * @param leadId
     * @return
     */
    public static GetFromServer getMyLeadSummary(Context context, String leadId) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_VIEW_MYLEAD + leadId, authToken);
    }

    /**
     * Function to get the summary of a lead
     *
     * @param context
     * @param leadId
     * @return
     */
    public static GetFromServer getLeadSummary(Context context, String leadId) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_MYLEAD_SUMMARY + leadId, authToken);
    }

    /**
     * Function to search the appointments
     *
     * @param context
     * @param searchText
     * @return
     */
    public static GetFromServer searchAppoinments(Context context, String searchText) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.SEARCH_MY_APPOINMENTS + searchText, authToken);
    }

    /**
     * Function to search the recently updated leads
     *
     * @param context
     * @param searchText
     * @return
     */
    public static GetFromServer searchRecentUpdates(Context context, String searchText) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.SEARCH_RECENTUPDATES + searchText, authToken);
    }

    /**
     * Function to search the leads for the upload documents screens
     *
     * @param context
     * @param searchText
     * @return
     */
    public static GetFromServer searchLeadUploadDocs(Context context, String searchText) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.SEARCH_LEAD_UPLOADDOCS + searchText, authToken);
    }

    /**
     * Function to get the manufacturers of a machine type
     *
     * @param context
     * @param machineTypeId
     * @return
     */
    public static GetFromServer getMachineManufacturer(Context context, String machineTypeId) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_MACHINE_MANUFACTURER + machineTypeId, authToken);
    }

    /**
     * Function to get the dealers of a manufacturer
     *
     * @param context
     * @param manufacturerId
     * @return
     */
    public static GetFromServer getMachineDealer(Context context, String manufacturerId) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_MACHINE_DEALER + manufacturerId, authToken);
    }

    /**
     * Function to get the machine models of a dealer
     *
     * @param context
     * @param dealerId
     * @return
     */
    public static GetFromServer getMachineModel(Context context, String dealerId) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_MACHINE_MODEL + dealerId, authToken);
    }

    /**
     * Function to get the recently updated leads
     *
     * @param context
     * @return
     */
    public static GetFromServer getRecentUpdates(Context context) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_RECENTUPDATES, authToken);
    }

    /**
     * Function to get the machine types
     *
     * @param context
     * @return
     */
    public static GetFromServer getMachineType(Context context) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_MACHINE_TYPE, authToken);
    }

    /**
     * Function to get the disposition codes
     *
     * @param context
     * @return
     */
    public static GetFromServer getDispCode(Context context) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.DISP_CODE, authToken);
    }

    /**
     * Function to get the disposition code groups
     *
     * @param context
     * @return
     */
    public static GetFromServer getDispCodeGroup(Context context) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.DISP_CODE_GROUP, authToken);
    }

    /**
     * Function to get the performance of the user's queue
     *
     * @param context
     * @return
     */
    public static GetFromServer getperformanceQueueDetailsMonth(Context context) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_MYPERFORMANCE_QUEUE, authToken);
    }

    /**
     * Function to get a lead for the assigned applications
     *
     * @param context
     * @param fragment receives the reply
     * @param leadId
     * @return
     */
    public static GetFromServer getLeadById1(Context context, DashboardFragment fragment, String leadId) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context, fragment).execute(E2EConstants.GET_LEAD_BY_ID + leadId, authToken);
    }

    /**
     * Function to search the queue for the assigned applications
     *
     * @param context
     * @param fragment receives the reply
     * @param searchDetails
     * @return
     */
    public static PostToServer getSearchMyQueue1(Context context, DashboardFragment fragment, String searchDetails) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context, fragment).execute(E2EConstants.GET_SEARCH_MY_QUEUE, "application/json; charset=UTF-8", authToken, searchDetails);
    }

    /**
     * Function to get a lead for the assigned applications
     *
     * @param context
     * @param fragment receives the reply
     * @param leadId
     * @return
     */
    public static GetFromServer getLeadById1(Context context, AssignedApplicationFragment fragment, String leadId) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context, fragment).execute(E2EConstants.GET_LEAD_BY_ID + leadId, authToken);
    }

    /**
     * Function to search the queue for the assigned applications
     *
     * @param context
     * @param fragment receives the reply
     * @param searchDetails
     * @return
     */
    public static PostToServer getSearchMyQueue1(Context context, AssignedApplicationFragment fragment, String searchDetails) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context, fragment).execute(E2EConstants.GET_SEARCH_MY_QUEUE, "application/json; charset=UTF-8", authToken, searchDetails);
    }

    /**
     * Function to get the areas of a pin code
     *
     * @param context
     * @param pinCode
     * @return
     */
    public static GetFromServer getAreaBasedOnPinCode(Context context, String pinCode) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_AREA_BY_PINCODE + pinCode, authToken);
    }

    /**
     * Function to get the areas of a pin code followed by "guarantorZipCode"
     *
     * @param context
     * @param pinCode
     * @return
     */
    public static GetFromServerPincode getAreaBasedOnGuarantorPinCode(Context context, String pinCode) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServerPincode) new GetFromServerPincode(context).execute(E2EConstants.GET_AREA_BY_PINCODE + pinCode, authToken);
    }

    /**
     * Function to get the areas of a pin code followed by "zipCode"
     *
     * @param context
     * @param pinCode
     * @return
     */
    public static GetFromServerZipCode getAreaBasedOnZipCode(Context context, String pinCode) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServerZipCode) new GetFromServerZipCode(context).execute(E2EConstants.GET_AREA_BY_PINCODE + pinCode, authToken);
    }

    /**
     * Function to get the areas of a pin code followed by "coApplicant1ResidenceZipCode"
     *
     * @param context
     * @param pinCode
     * @return
     */
    public static GetFromServerCoApplicantZipCode getAreaBasedOnCoApplicantZipCode(Context context, String pinCode) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServerCoApplicantZipCode) new GetFromServerCoApplicantZipCode(context).execute(E2EConstants.GET_AREA_BY_PINCODE + pinCode, authToken);
    }

    /**
     * Function to get the areas of a pin code followed by "officeZipCode"
     *
     * @param context
     * @param pinCode
     * @return
     */
    public static GetFromServerOfficePincode getAreaBasedOnOfficePinCode(Context context, String pinCode) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServerOfficePincode) new GetFromServerOfficePincode(context).execute(E2EConstants.GET_AREA_BY_PINCODE + pinCode, authToken);
    }

    /**
     * Function to get the areas of a pin code followed by "dealerPinCode"
     *
     * @param context
     * @param pinCode
     * @return
     */
    public static GetFromServerDealerPincode getAreaBasedOnPincodeDealerArea(Context context, String pinCode) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServerDealerPincode) new GetFromServerDealerPincode(context).execute(E2EConstants.GET_AREA_BY_PINCODE + pinCode, authToken);
    }

    /**
     * Function to get an image
     *
     * @param context
     * @param fileName
     * @param path
     * @return
     */
    public static GetImageFromServer getImage(Context context, String fileName, String path) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetImageFromServer) new GetImageFromServer(context).execute(CommonECollectURLs.GET_IMAGE.replace("{fileName}", fileName).replace("{path}", path), authToken);
    }

    /**
     * Function to get a pdf document
     *
     * @param context
     * @param fileName
     * @param path
     * @return
     */
    public static GetPdfFromServer getPDF(Context context, String fileName, String path) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetPdfFromServer) new GetPdfFromServer(context).execute(CommonECollectURLs.GET_IMAGE.replace("{fileName}", fileName).replace("{path}", path), authToken, fileName);
    }

    /**
     * Function to create a lead
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer addLeadUmeed(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.ADD_LEAD_UMEED, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.ADD_LEAD_UMEED, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to save a lead
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer editLeadUmeed(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.EDIT_LEAD_UMEED, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.EDIT_LEAD_UMEED, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to save the third level of a lead
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer editLeadUmeedL3(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.EDIT_LEAD_UMEED_L3, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.EDIT_LEAD_UMEED_L3, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to check whether the lead is an existing customer
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer checkExistingCustomer(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.CHECK_EXISTING_CUSTOMER, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.CHECK_EXISTING_CUSTOMER, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to check the lead for duplicates
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer dedupeCheck(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.DEDUPE_CHECK, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.DEDUPE_CHECK, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to get the cards the customer already holds
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer getCards(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.GET_EXISTING_CARDS, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.GET_EXISTING_CARDS, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to get the cards the customer is eligible for
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer getEligibleCards(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.GET_ELIGIBLE_CARDS, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.GET_ELIGIBLE_CARDS, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to get the companion cards of a card
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer getCompanionCards(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.GET_COMPANION_CARDS, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.GET_COMPANION_CARDS, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to start the conditional approval of a lead
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer initiateConditionalApproval(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.INITIATE_CONDITIONAL_APPROVAL, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.INITIATE_CONDITIONAL_APPROVAL, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to send an OTP to the lead
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer sendOTP(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.SEND_OTP, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.SEND_OTP, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to verify the OTP of the lead
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer verifyOTP(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.VERIFY_OTP, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.VERIFY_OTP, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to get the values of the dropdowns
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer getAllFirDropDowns(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.POST_FIR_DROPDOWN_VALUES, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.POST_FIR_DROPDOWN_VALUES, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to get the leads around a location
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer getKynDetails(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.GET_KYN, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.GET_KYN, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to get the organisations
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer getOrganisations(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.GET_ORGANISATION, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.GET_ORGANISATION, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to get the FIR report of a lead
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer getFIRReport(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.GET_FIR_REPORT, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.GET_FIR_REPORT, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to get the documents uploaded for a lead
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer getPreviewDoc(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.GET_PREVIEW_DOC, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.GET_PREVIEW_DOC, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to search the leads of the user
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer getSearchMyLeads(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.GET_SEARCH_MY_LEADS, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.GET_SEARCH_MY_LEADS, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to get the workflow statuses
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer getWorkFlowStatus(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.GET_WF_STATUS, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.GET_WF_STATUS, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to add a contact
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer postAddContact(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.POST_ADD_CONTACT, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.POST_ADD_CONTACT, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to search the contacts
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer postSearchContact(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.POST_SEARCH_CONTACT, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.POST_SEARCH_CONTACT, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to save the documents uploaded for a lead
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer postUploadDocs(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.POST_UPLOAD_DOC, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.POST_UPLOAD_DOC, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to update the status of a lead
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer updateLeadStatus(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.UPDATE_LEAD_STATUS, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.UPDATE_LEAD_STATUS, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to get the current status of an application
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer postCurrentStatus(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(EcollectConstants.CURRENT_APP_STATUS, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(EcollectConstants.CURRENT_APP_STATUS, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to submit the status of an application
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer postAppStatus(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(EcollectConstants.SUBMIT_APPSTATUS, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(EcollectConstants.SUBMIT_APPSTATUS, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to send the location of the lead
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer sendGeoLocationToServer(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(EcollectConstants.POSTGEOLOCATION, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(EcollectConstants.POSTGEOLOCATION, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to ask for an OTP to register a new device
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer sendUserNameToServerToRegisterDevice(Context context, String json, Fragment fragment) {
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.POST_REGISTER_NEW_DEVICE, "application/json; charset=UTF-8", null, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.POST_REGISTER_NEW_DEVICE, "application/json; charset=UTF-8", null, json);
    }

    /**
     * Function to register a new device with the OTP
     *
     * @param context
     * @param json
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer sendOTPAndIMEINUmberTOServer(Context context, String json, Fragment fragment) {
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.POST_REGISTER_NEW_DEVICE_OTP_IMEI, "application/json; charset=UTF-8", null, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.POST_REGISTER_NEW_DEVICE_OTP_IMEI, "application/json; charset=UTF-8", null, json);
    }

    /**
     * Function to save the personal discussion of a lead
     *
     * @param context
     * @param json
     * @return
     */
    public static PostToServer addPdTab(Context context, String json) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(E2EConstants.ADD_PD_TAB_DETAILS, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to get the personal discussion of a lead
     *
     * @param context
     * @param json
     * @return
     */
    public static PostToServer getPDTab(Context context, String json) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(E2EConstants.GET_PD_TAB_DETAILS, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to save the valuation of a lead
     *
     * @param context
     * @param json
     * @return
     */
    public static PostToServer addValuationTab(Context context, String json) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(E2EConstants.ADD_VALUATION_TAB_DETAILS, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to get the valuation of a lead
     *
     * @param context
     * @param json
     * @return
     */
    public static PostToServer getValuationTab(Context context, String json) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(E2EConstants.GET_VALUATION_TAB_DETAILS, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to save the title verification of a lead
     *
     * @param context
     * @param json
     * @return
     */
    public static PostToServer addTitleVerification(Context context, String json) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(E2EConstants.ADD_TITLE_VERIFICATION, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to search the appointments of the user
     *
     * @param context
     * @param json
     * @return
     */
    public static PostToServer getAppoinments(Context context, String json) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(E2EConstants.GET_APPOINMENTS, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to search the queue of the user
     *
     * @param context
     * @param json
     * @return
     */
    public static PostToServer getSearchMyQueue(Context context, String json) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(E2EConstants.GET_SEARCH_MY_QUEUE, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to get the trails of a lead
     *
     * @param context
     * @param json
     * @return
     */
    public static PostToServer getTrailHistory(Context context, String json) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(E2EConstants.GET_TRAIL_HISTORY, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to check the loan eligibility
     *
     * @param context
     * @param json
     * @return
     */
    public static PostToServer postLoanEligibilityData(Context context, String json) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(E2EConstants.POST_LOAN_ELIGIBILITY_DATA, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to save the documents uploaded for a lead
     *
     * @param context
     * @param json
     * @return
     */
    public static PostToServer uploadingDocuments(Context context, String json) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(E2EConstants.UPLOADDOCS, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to submit a trail of a lead
     *
     * @param context
     * @param json
     * @return
     */
    public static PostToServer postFeedback(Context context, String json) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.TRAIL_SUBMIT, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to get the locations of the field staff
     *
     * @param context
     * @param json
     * @return
     */
    public static PostToServer getGeoLocationDetails(Context context, String json) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.VIEW_GETFOSTRACKERLIST, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to get the performance of the user till date
     *
     * @param context
     * @param json
     * @return
     */
    public static PostToServer getperformanceDetails(Context context, String json) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.GET_MYPERFORMANCE_TILLDATE, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to get the performance of the user in the month
     *
     * @param context
     * @param json
     * @return
     */
    public static PostToServer getperformanceDetailsMonth(Context context, String json) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.GET_MYPERFORMANCE_TILLMONTH, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to send the video call link to the customer
     *
     * @param context
     * @param json
     * @return
     */
    public static PostToServer sendVideoSms(Context context, String json) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(E2EConstants.SEND_VIDEO_CALL_SMS, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to check the loan eligibility
     *
     * @param context
     * @param jsonObject
     * @return
     */
    public static PostToServer postLoanEligibilityData(Context context, JSONObject jsonObject) {
        return postLoanEligibilityData(context, jsonObject.toString());
    }

    /**
     * Function to search the product programs
     *
     * @param context
     * @param searchText
     * @return
     */
    public static PostToServer getViewLastFiveProgram(Context context, String searchText) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(E2EConstants.POST_SEARCH_PRODUCT_PROGRAM + searchText, null, authToken, null);
    }

    /**
     * Function to search the frequently asked questions
     *
     * @param context
     * @param searchText
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer postSearchFaqs(Context context, String searchText, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.POST_SEARCH_FAQS + searchText, null, authToken, null) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.POST_SEARCH_FAQS + searchText, null, authToken, null);
    }

    /**
     * Function to save a contact
     *
     * @param context
     * @param json
     * @return
     */
    public static PutToServer putEditContact(Context context, String json) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PutToServer) new PutToServer(context).execute(E2EConstants.PUT_EDIT_CONTACT, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to save the next action of a lead
     *
     * @param context
     * @param json
     * @return
     */
    public static PutToServer putUpdateAction(Context context, String json) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PutToServer) new PutToServer(context).execute(E2EConstants.PUT_UPDATE_ACTION, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to send the OTP of the lead, or that the user skipped it
     *
     * @param context
     * @param otp
     * @param mobileNumber
     * @param leadId
     * @param isSkipped
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer postOTPSkipped(Context context, String otp, String mobileNumber, String leadId, boolean isSkipped, Fragment fragment) {
        String json = createJsonForOtp(otp, mobileNumber, leadId, isSkipped);
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.GET_OTP, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.GET_OTP, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Creating JSON for the OTP of a lead
     *
     * @param otp
     * @param mobileNumber
     * @param leadId
     * @param isSkipped
     * @return
     */
    public static String createJsonForOtp(String otp, String mobileNumber, String leadId, boolean isSkipped) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("OTP", otp);
            jsonObject.accumulate("PhoneNo", mobileNumber);
            jsonObject.accumulate("UserId", leadId);
            jsonObject.accumulate("IsOtpSkipped", isSkipped);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Function to send the OTP to the lead again
     *
     * @param context
     * @param leadId
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer resendOTP(Context context, String leadId, Fragment fragment) {
        String json = createJsonForResendOtp(leadId);
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.SEND_OTP, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.SEND_OTP, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Creating JSON to send the OTP of a lead again
     *
     * @param leadId
     * @return
     */
    public static String createJsonForResendOtp(String leadId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("UserId", leadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Function to upload the documents of a lead
     *
     * @param context
     * @param files
     * @param fragment receives the reply; the context does when it is null
     * @return
     */
    public static PostToServer postPayerDocuments(Context context, List<File> files, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context, files).execute(E2EConstants.UPLOAD_DOCUMENT, null, authToken, null) : (PostToServer) new PostToServer(fragment, files).execute(E2EConstants.UPLOAD_DOCUMENT, null, authToken, null);
    }

    /**
     * Function to upload the identification documents of a lead; the reply goes to the e2e
     * OnTaskCompleted of the context
     *
     * @param context
     * @param token access token of the user
     * @param files
     * @return
     */
    public static com.solvavel.e2e.connection.PostToServer uploadLeadDocs(Context context, String token, List<File> files) {
        String authToken = "Bearer " + token;
        return (com.solvavel.e2e.connection.PostToServer) new com.solvavel.e2e.connection.PostToServer(context, files).execute(E2EConstants.UPLOAD_LEAD_DOCS, null, authToken, null, E2EHelper.UPLOADDOC);
    }
}
