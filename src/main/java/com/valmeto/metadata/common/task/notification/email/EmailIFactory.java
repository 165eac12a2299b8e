package com.valmeto.metadata.common.task.notification.email;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.metadata.common.task.notification.email.impl.EmailIFactoryImpl;

/**
 * Interface declaration for the Factory class satisfying the IFactory interface and containing creator methods for each concrete
 * non-Abstract class in the EmailIPackage
 *
 */
public interface EmailIFactory extends IFactory {
    EmailIFactory I_INSTANCE = new EmailIFactoryImpl();

    EmailAttachment createEmailAttachment();

    EmailContent createEmailContent();

    EmailContactDetails createEmailContactDetails();

    EmailTransportInfo createEmailTransportInfo();

}
