package demography;

import demography.util.AgeTableFactory;
import demography.util.IAgeTable;

import events.BirthEvent;
import events.StorkEvent;

import util.MGZSplittableRandom;
import util.TimeUtils;

import xml.FertilityTable;

/**
 * Stork produces neonates.
 * A stork is scheduled once every month to calculate the number of human births
 * according to the specified fertility rates and the number of women in the reproductive age.<br>
 * The birth rates used by the stork are (maternal) age dependent. For each relevant age interval,
 * the total birth rate is calculated by multiplying the age dependent birth rate
 * by the number of women in that age interval. Within a month the times between births
 * are drawn from an exponential distribution based on the total birth rate
 * calculated at the start of that month.
 *
 */
public class Stork{
   /**
    * Age-dependent birth rates per year; the ages of class acl run from the age at index acl-1 to
    * the age at index acl.
    */
   private final IAgeTable birthratetable;
   private final StorkEvent storkevent;
   private final double start;
   private final double interval;

   private final World world;
   private final MGZSplittableRandom ran;

   private HumanFactory humanfactory;

   /**
    * Constructor for stork.
    * 
    * 
    * @param world instance registry
    * @param fertable instance fertility table
    * @param simulationstart start year of the simulation
    * 
    */
   public Stork(World world,FertilityTable fertable,double simulationstart){
      this.world = world;
      this.ran = world.ran;

      this.birthratetable = AgeTableFactory.createBirthRateTable(fertable,2.0);
      // delay is given in hours
      double delay = fertable.getDelay()*TimeUtils.HOUR;

      // The first stork fires one year after the simulation start, plus the fertility delay. The
      // delay is given in hours and converted to years, e.g. 48 h × 1/(24 × 365.25) ≈ 0.0055
      // years.
      this.start = simulationstart+1.0+delay;
      this.interval = TimeUtils.MONTH;

      this.storkevent= new StorkEvent(this);

   }

   public void initialize(){
      // World builds the Stork before the HumanFactory, so the factory can only be fetched here
      // and not in the constructor.
      this.storkevent.schedule_t(this.start);
      this.humanfactory = world.getHumanFactory();
   }

   public void handle(BirthEvent birthEvent){
      // Births that fall at or after the stop time are dropped.
      if(world.eventmanager.timenow()<world.eventmanager.getStopTime()){
         this.humanfactory.handleBirth();
      }
   }

   public void handle(StorkEvent storkEvent){
      double x = getTotalBirthRate();

      // Below a total of 1e-6 births per year no births are scheduled this month, but the stork
      // still reschedules itself.
      if (x> 0.000001) {

        double dt =ran.nextExp(1.0/x);

        // dt is cumulative, so each draw adds a gap after the previous birth. The first gap that
        // reaches one month ends the loop, and that birth is not scheduled; the next stork draws
        // again with a fresh rate.
        while(dt < interval){
           new BirthEvent(this,dt);
           dt+=ran.nextExp(1.0/x);
        }
      }
      storkEvent.schedule_dt(this.interval);
   } 

   /**
    * Births per year summed over age classes, as rate × women in the class. For example, a rate of
    * 0.2 with 500 women gives 100 births per year. Classes with a zero rate skip the register
    * count.
    */
   public double getTotalBirthRate(){
        double bpyr=0;
        for(int acl=0; acl<birthratetable.size(); acl++){
         double rate = birthratetable.getValueAtIndex(acl);
         if(rate>0){
            int n = world.getPopulationRegister().nHumans(Sex.F,
                                                          birthratetable.getAgeAtIndex(acl-1),
                                                          birthratetable.getAgeAtIndex(acl));
            bpyr+=rate*n;
         }
        }
        return bpyr;
   }
}
