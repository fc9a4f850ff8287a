package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * A deposit batch search result: the batch itself and the collections in it. Either part is null
 * when the server sends none.
 */
public class SearchBatchDetails implements Serializable {

    public CollectionBatch collectionBatch;
    public CollectionDetails[] collectionDetails;

    public CollectionBatch getCollectionBatch() {
        return collectionBatch;
    }

    public CollectionDetails[] getCollectionDetails() {
        return collectionDetails;
    }

    public void setCollectionBatch(CollectionBatch collectionBatch) {
        this.collectionBatch = collectionBatch;
    }

    public void setCollectionDetails(CollectionDetails[] collectionDetails) {
        this.collectionDetails = collectionDetails;
    }
}
