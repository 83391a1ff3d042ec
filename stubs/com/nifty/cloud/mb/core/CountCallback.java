/*
 * Stands in for the NCMB backend SDK (com.nifty.cloud.mb.core), which no registry reached here serves.
 * Written for this project from AppActivity's calls; the backend service is kept in memory (see NCMB).
 */
package com.nifty.cloud.mb.core;

public interface CountCallback
{
    void done(int number, NCMBException e);
}
