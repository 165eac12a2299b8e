/*
 * Declares the notification task's output type, which adds only its own class descriptor and an
 * empty properties holder to the base output.
 */
package com.valmeto.metadata.common.task.notification;

import com.valmeto.imf.icore.IClass;
import com.valmeto.metadata.common.binding.BaseTaskOutput;

/**
 * <p>
 * Notification Task Output Object
 * </p>
 *
 */
public interface NotificationTaskOutput extends BaseTaskOutput {

  public static final IClass ICLASS = NotificationIPackage.I_INSTANCE.getNotificationTaskOutputIClass();

  /**
   * Defines no new entries, so only the inherited base output properties apply.
   */
  public static class Properties extends BaseTaskOutput.Properties {

  }
}
