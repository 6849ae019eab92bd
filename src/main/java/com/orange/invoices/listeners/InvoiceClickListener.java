package com.orange.invoices.listeners;

import com.orange.models.InvoiceModel;

/**
 * Helper interface class to emulate row onClick action
 *
 */
public interface InvoiceClickListener {
	
	   /**
	    * Called with the model of the row that was tapped.
	    */
	   void onInvoiceClicked(InvoiceModel invidualInvoice);
	    
	    void onInvoicePromiseToPayClicked();

}
