/*
 * Defers one of two two-argument calls: c of 0 passes a Runnable and a CountDownLatch to
 * Threads.a, and any other c reports a JobInfoSchedulerService job as finished.
 */
package ui.config;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.concurrent.CountDownLatch;

public final class b_2 implements Runnable {
   // Selects which action run() performs.
   public final int c;
   public final Object p;
   public final Object q;

   public b_2(int id, Object first, Object second) {
      this.c = id;
      this.p = first;
      this.q = second;
   }

   @Override
   public final void run() {
      Object second = this.q;
      Object first = this.p;
      switch (this.c) {
         case 0:
            Threads.a((Runnable)first, (CountDownLatch)second);
            break;
         // Passing false to jobFinished tells the system job scheduler not to reschedule this job.
         default: {
            int ignored = JobInfoSchedulerService.c;
            ((JobInfoSchedulerService)first).jobFinished((JobParameters)second, false);
         }
      }

   }
}
