/*
 * Builds a whole simulation from one XML input file and serves as the shared registry that other
 * classes reach through the static instance. The constructor registers the first World as that
 * instance, reads and validates the input, derives the stop moment from the surveys and then
 * creates the event manager, population register, stork, immunity definitions, reductions, host
 * definition and human factory in that order. Each run then calls initializeStandardRun or
 * initializeBatchRun, which reseed the main generator, reset shared state and schedule
 * surveillance and stork events, and then start or startBatchRun drives the event manager and
 * writes output. setInputFileName must be called before the constructor, which reads the file by
 * that static name.
 */
package demography;

import demography.util.AgeIndex;
import demography.util.PopulationTable;

import disease.AntiL3ImmunityDef;
import disease.AntiWormImmunityDef;
import disease.HostCollection;
import disease.HostDefinition;
import disease.L1UptakeDef;
import disease.MassTreatment;
import disease.MonthlyBitingRateTable;
import disease.Reduction;
import disease.WormFactory;

import events.Event;
import events.EventManager;
import events.IEventManager;
import events.SurveillanceEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationEventLocator;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.SAXException;

import output.MfLog;

import util.MGZSplittableRandom;
import util.TimeAndValue;
import util.TimeUtils;

import xml.ContinuousDistribution;
import xml.ExtraSurveys;
import xml.Modeltype;
import xml.PeriodicSurveys;
import xml.Surveillance;
import xml.WormsimInputfile;
import xml.Ym;

/**
 * World is the registry keeping track of all resources used by wormsim.
 * so other classes can access the resources via the static instance.
 *
 * This way the number of instance dependencies is kept down.
 *
 */
public class World {
   /**
    * Kept after construction because each run initialization reads the surveillance and exposure
    * settings from it again.
    */
   private WormsimInputfile inputfile;

   /**
    * Assigned only by the first constructor call; static timenow() and the validation handler in
    * readInputFile reach the registry through it.
    */
   public static World instance;
   public static final String schemafname = "wormsim.xsd";
   public static final String version = "2.58Ap54";

   public static final Logger log = Logger.getLogger("Wormsim "+ version);

   /**
    * Seeded with 0 for setup in the constructor, where the life table receives it, and replaced by
    * a new generator at the start of every run.
    */
   public MGZSplittableRandom ran;

   // Instances
   private HumanFactory humanfactory;
   private Stork stork;            //generates births
   public IEventManager eventmanager;
   private PopulationRegister populationRegister;
   private List<MassTreatment> masstreatments;
   private MonthlyBitingRateTable mbrtable;     // monthly biting rate table

   // Simulation run
   private Modeltype model; // model type, e.g. lymfasim or onchosim
   /**
    * Seeds the main generator in a standard run and appears in the log line of both start methods.
    */
   public int runnr;       // number of the run
   /**
    * Static so it can be set before any World exists; reset() sets it to an empty string.
    */
   private static String inputfilename;
   private HostDefinition hostdef;
   private Map<Sex,AntiL3ImmunityDef> antiL3immudefs;
   private Map<Sex,AntiWormImmunityDef> antiWormimmudefs;
   private L1UptakeDef L1uptakedef;
   private boolean detailedOutput = false;
   private boolean noOutput = false;      // if true no output
   private MfLog mflog;
   private MfLog uflog;
   private double simulationStart;
   private double simulationStop;
   private PopulationTable standardPopulationTable;
   private PopulationTable initialPopulationTable;

   private boolean batch;
   
   /**
    * Stays null unless the input has exposure interventions; the run initializers skip null
    * reductions.
    */
   private Reduction exp_reductions = null;
   private Reduction con_reductions = null;
   
   private long seed;
   
   public boolean isBatch(){
   	return batch;
   
   }

   public World(){
      // A second construction only prints an error: it leaves every field of the new object unset
      // and does not replace the registered instance.
      if(instance!=null){
         System.err.println("Error: there can only be one instance of Registry !!");
      }
      else{
         instance = this;
         antiL3immudefs = new EnumMap<>(Sex.class);
         antiWormimmudefs = new EnumMap<>(Sex.class);
         masstreatments = new ArrayList<>();

         // Placeholder seed for setup; every run initializer replaces this generator.
         ran = new MGZSplittableRandom(0L);

         log.setLevel(Level.INFO);  // assume loglevel info

         // instance is already set at this point, which the validation handler inside
         // readInputFile relies on when it logs; a null result ends the process with status -1.
         inputfile = readInputFile(inputfilename);
         if (inputfile == null) {
            System.exit(-1);
         }

         // Simulation

         simulationStart = inputfile.getSimulation().getStartYear();
         // The stop moment has to be known before the event manager is created.
         simulationStop = stopMomentFromSurveys(inputfile.getSimulation().getSurveillance());

         eventmanager = new EventManager();
         eventmanager.setStartTime(simulationStart);
         eventmanager.setStopTime(simulationStop);
         // Events share the manager through this static field.
         Event.eventmanager = eventmanager;

         populationRegister = new PopulationRegister(this,
                                                     inputfile.getDemography().getTheReaper().getMaxPopulationSize(),
                                                     inputfile.getDemography().getTheReaper().getReap(),
                                                     inputfile.getDemography().getTheReaper().getDelay(),
                                                     inputfile.getSimulation().getSurveillance().getNrSkinSnips(),
                                                     inputfile.getSimulation().getSurveillance().getSkinSnipCategories());
         // The stork schedules nothing yet; its first event is scheduled only by
         // stork.initialize() in a run initializer.
         stork = new Stork(this,inputfile.getDemography().getFertilityTable(),simulationStart); // birth rate table

         // Simulation ends here --------------------------------------

         standardPopulationTable = new PopulationTable(inputfile.getSimulation().getStandardPopulation());

         // Keyed by sex so getL3ImmunityDef and getWormImmunityDef can pick the entry from a
         // human's sex.
         antiL3immudefs.put(Sex.M,new AntiL3ImmunityDef(inputfile.getAntiL3Immunity().getMale().getImmunityIndex()));
         antiL3immudefs.put(Sex.F,new AntiL3ImmunityDef(inputfile.getAntiL3Immunity().getFemale().getImmunityIndex()));

         antiWormimmudefs.put(Sex.M,new AntiWormImmunityDef(inputfile.getAntiWormImmunity().getMale().getImmunityIndex()));
         antiWormimmudefs.put(Sex.F,new AntiWormImmunityDef(inputfile.getAntiWormImmunity().getFemale().getImmunityIndex()));

         // Population and infection

         if (inputfile.getExposureAndContribution().getExposureInterventions() != null) {    
            exp_reductions = new Reduction(inputfile.getExposureAndContribution(),inputfile.getExposureAndContribution().getExposureInterventions().getMoment());
         } 
         
         if (inputfile.getExposureAndContribution().getContributionInterventions() != null) {    
         	 con_reductions = new Reduction(inputfile.getExposureAndContribution(),inputfile.getExposureAndContribution().getContributionInterventions().getMoment());
         }

         model = inputfile.getModel();
         // For any other model type the L1 uptake definition and the biting rate table stay null.
         if (model == Modeltype.ONCHOSIM || model == Modeltype.LYMFASIM) {
            L1uptakedef = new L1UptakeDef(inputfile.getFly().getL1Uptake());
            mbrtable = new MonthlyBitingRateTable(inputfile.getFly().getMonthlyBitingRates(),inputfile.getVectorControl());

         }

         hostdef = new HostDefinition(inputfile.getExposureAndContribution(),inputfile.getWorm(),TimeUtils.MONTH,TimeUtils.MONTH,inputfile.getMassTreatments().getTreatmentEffectVariability());
            
  
         // Defaults used when the input has no environment element.
         double zeta=1.0; 
         double psi=0.0;
         
         if (null != inputfile.getExposureAndContribution().getEnvironment()) {
         	zeta = inputfile.getExposureAndContribution().getEnvironment().getZeta();
         	psi = inputfile.getExposureAndContribution().getEnvironment().getPsi();
         }
            

         // The first host collection time is the start year plus the monthly event delay (hours
         // converted with TimeUtils.HOUR) plus one month. Math.exp(Math.log(0.5)/(12*T)) equals
         // 0.5^(1/(12*T)), a factor that multiplies to one half after 12*T steps; for T=1 it is
         // about 0.944, and twelve such factors give 0.5.
         hostdef.setHostCollection(new HostCollection(this,
        		    					      simulationStart+inputfile.getWorm().getMonthlyEventDelay()*TimeUtils.HOUR+TimeUtils.MONTH,
                                                 mbrtable,
                                                 inputfile.getFly().getTransmissionProbability(),
                                                 inputfile.getFly().getSuccessRatio(),
                                                 inputfile.getExposureAndContribution().getExternalFoi(),
						 zeta,
						 psi,
                                                 Math.exp(Math.log(0.5)/(12.*inputfile.getAntiL3Immunity().getTHL3())),
                                                 inputfile.getAntiL3Immunity().getGamma(),
                                                 Math.exp(Math.log(0.5)/(12.*inputfile.getAntiWormImmunity().getTHW())),
                                                 inputfile.getAntiWormImmunity().getGamma()));
 
         hostdef.setWormfactory(new WormFactory(this,inputfile.getWorm()));
         
         // One MassTreatment per input element, in input order.
         for (xml.MassTreatment m : inputfile.getMassTreatments().getMassTreatment()) {
            masstreatments.add(new MassTreatment(m));  
         }

         LifeTable lifetable = new LifeTable(inputfile.getDemography().getLifeTable(),ran);
         initialPopulationTable = new PopulationTable(inputfile.getDemography().getInitialPopulation());
          // Built last, after the life table and initial population table it receives.
          humanfactory= new HumanFactory(this,
                                         inputfile.getDemography().getFertilityTable().getFractionMaleNewborns(),
                                         lifetable,
                                         initialPopulationTable,
		                         inputfile.getBlindness().getTreshold(),
 		                         inputfile.getBlindness().getPctLifeExpectancyReduction());
      }
   }
   /**
    * Resets the event manager and population register before any surveillance or stork event is
    * scheduled in this method, and records runnr as the seed that getSeed returns.
    */
   public void initializeStandardRun(){
      batch=false;
      Human.lastID=0;
      ran=null;
      ran = new MGZSplittableRandom(runnr);  // main random number generator
      seed = runnr;
      eventmanager.reset();
      getPopulationRegister().reset();
      createSurveillanceEvents(standardPopulationTable,
                               populationRegister,
                               inputfile.getSimulation().getSurveillance());
      // Schedules the first stork event at start year + 1 + fertility delay and fetches the human
      // factory, which already exists here.
      stork.initialize();
      hostdef.getHostCollection().reset();
      
      if (null != masstreatments) {
         for (MassTreatment m : masstreatments) {
            m.initialize();
         }
      }
      
      mbrtable.initialize();
      humanfactory.initialize();
      if (con_reductions != null) {
         con_reductions.initialize();
      }
      if (exp_reductions != null) {
         exp_reductions.initialize();
      }
   }
   
   /**
    * Unlike a standard run, the seed comes from the argument, p1 is set on both sexes' exposure
    * index distributions before they go to the host definition, the register's maximum size and
    * the initial population are scaled by popmultiplier, rbr goes to the biting rate table before
    * it initializes, and the xfoi values reach the host collection before its reset. A null seed
    * throws NullPointerException at longValue().
    */
   public void initializeBatchRun(Long seed,
                                  double popmultiplier,
                                  double p1,
                                  double rbr,
                                  TimeAndValue[] xfoitimeandvalues){
      batch=true;
      Human.lastID=0;
      ran=null;
      ran = new MGZSplittableRandom(seed.longValue());  // main random number generator
      this.seed = seed;
           
      ContinuousDistribution exposureIndexM = inputfile.getExposureAndContribution().getMale().getExposureIndex();
      exposureIndexM.setP1(p1);
      hostdef.setXMLExposureIndexDist(Sex.M,exposureIndexM);
      ContinuousDistribution exposureIndexF = inputfile.getExposureAndContribution().getFemale().getExposureIndex();
      exposureIndexF.setP1(p1);
      hostdef.setXMLExposureIndexDist(Sex.F,exposureIndexF);
      
      eventmanager.reset();
      populationRegister.reset();
      populationRegister.updateMaxPopulationSizeWithFactor(popmultiplier);
      createSurveillanceEvents(standardPopulationTable,
                               populationRegister,
                               inputfile.getSimulation().getSurveillance());
      stork.initialize();
     if (null != masstreatments) {
         for (MassTreatment m : masstreatments) {
            m.initialize();
         }     
     }
     mbrtable.setRelativeBitingRate(rbr); 
     mbrtable.initialize();

      humanfactory.setInitialPopulationMultiplier(popmultiplier);
      humanfactory.initialize();    
      
      if (con_reductions != null) {
         con_reductions.initialize();
      }
      if (exp_reductions != null) {
         exp_reductions.initialize();
      }
      
      hostdef.getHostCollection().setxfoi(xfoitimeandvalues);
      hostdef.getHostCollection().reset();
   }

   /**
    * Expects one of the initialize methods to have run; after the event manager returns, the
    * population output is written and each mass treatment is stopped.
    */
   public void start() {

      log.info("running " + model.name() + " version " + version + " with " + inputfilename + ".xml\tseed= " + runnr);

      this.eventmanager.start();


      this.populationRegister.writeOutput();
      if (null != masstreatments) {
         for (MassTreatment m : masstreatments) {
            m.stop();
        }     
     }
   }
   
   /**
    * Does the same as start; the four parameters only appear in the log line.
    */
   public void startBatchRun(double popmultiplier,
                             double p1,
                             double rbr,
                             double xfoimult) {

      log.info("running " + model.name() + " version " + version + " with " + inputfilename + ".xml; id=" + runnr + "; seed=" + this.getSeed() + "; pop=" + popmultiplier + "; rbr=" + rbr + "; expp1=" + p1 + "; xfoimult=" + xfoimult);
 
      this.eventmanager.start();
      
      this.populationRegister.writeOutput();
      if (null != masstreatments) {
         for (MassTreatment m : masstreatments) {
            m.stop();
        }     
     }
   }
   
   /**
    * The file is validated against wormsim.xsd, looked up by relative path. If the schema cannot
    * be loaded, the process exits with -1. Other read errors print a stack trace and return null,
    * and the constructor then exits with -1.
    */
   private WormsimInputfile readInputFile(String filename) {
      String ext = "xml";
      try {
         // The context is built from the package named "xml", which holds the input types such as
         // WormsimInputfile.
         JAXBContext jc = JAXBContext.newInstance("xml");
         Unmarshaller u = jc.createUnmarshaller();
         SchemaFactory sf = SchemaFactory.newInstance(
            "http://www.w3.org/2001/XMLSchema");
         try {
            Schema schema = sf.newSchema(new File(schemafname));
            u.setSchema(schema);
            // Only events with nonzero severity are logged, with line and column, but the handler
            // returns false for every event, so a severity-0 warning also ends the unmarshal
            // without a log entry.
            u.setEventHandler(new ValidationEventHandler() {
               @Override
               public boolean handleEvent(ValidationEvent ve) {
                   // Print details of the error.
                   if (ve.getSeverity() != 0) {
                       ValidationEventLocator vel = ve.getLocator();
                       instance.errorLog().severe(
                           "Line:Col["
                           + vel.getLineNumber() + ":"
                           + vel.getColumnNumber() + "]:"
                           + ve.getMessage());
                   }
                   // Returning false makes the unmarshaller stop.
                   return false;
               }
            });
         } catch (SAXException se) {
             instance.errorLog().severe("Unable to validate due to following error.");
            instance.errorLog().severe(se.getMessage());
            System.exit(-1);
         }
         // no DTDs or external entities in the input file
         XMLInputFactory xif = XMLInputFactory.newInstance();
         xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
         xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
         // The extension is appended to the given name, so "inputdata/bangui" opens
         // "inputdata/bangui.xml"; try-with-resources closes the stream even when unmarshalling
         // fails.
         try (FileInputStream in = new FileInputStream(filename + "." + ext)) {
            // An unmarshal stopped by the handler surfaces as an UnmarshalException, a
            // JAXBException, which the catch below prints before null is returned.
            return (WormsimInputfile)u.unmarshal(xif.createXMLStreamReader(in));
         }
      } catch (JAXBException je) {
         je.printStackTrace();
      } catch (IOException ioe) {
         ioe.printStackTrace();
      } catch (XMLStreamException xse) {
         xse.printStackTrace();
      }
      return null;
   }

   public Reduction getExposureReductions(){
      return exp_reductions;
   }
   
   public Reduction getContributionReductions(){
      return con_reductions;
   }

   public void setMfLog(MfLog mflog) {
      this.mflog = mflog;
   }
   public MfLog getMfLog() {
      return this.mflog;
   }
	public void setUfLog(MfLog uflog) {
      this.uflog = uflog;
   }
   public MfLog getUfLog() {
      return this.uflog;
   }  

   public void setNoOutput(boolean yn) {
         noOutput  = yn;
   }

   public boolean noOutput() {
	return noOutput;
   }

   public void setDetailedOutput(boolean yn) {
	detailedOutput = yn;
   }
   public boolean detailedOutput() {
	return detailedOutput;
   }
   public MonthlyBitingRateTable getMonthlyBRateTable(){
      return mbrtable;
   }
   /**
    * Both immunity getters look up the entry for h.sex in the maps filled by the constructor.
    */
   public AntiL3ImmunityDef getL3ImmunityDef(Human h){
      return antiL3immudefs.get(h.sex);
   }
   public AntiWormImmunityDef getWormImmunityDef(Human h){
      return antiWormimmudefs.get(h.sex);
   }
   public Modeltype getModel() {
	 return model;
   }
   /**
    * Returns the single shared definition, which is null unless the model is ONCHOSIM or LYMFASIM.
    */
   public L1UptakeDef getL1UptakeDef(Human h){
    return L1uptakedef;
   }
   /**
    * Drops the components and clears the input name and the anti-L3 map, sets runnr to -1, and
    * leaves the static instance pointing at this object.
    */
   public void reset() {
   	        humanfactory=null;
		populationRegister=null;
		stork=null;
		runnr=-1;
		inputfilename = "";
		hostdef = null;
		L1uptakedef  = null;
		antiL3immudefs.clear();
   }


   public static void setInputFileName(String s){
      inputfilename = s;
   }
   public static String getInputFileName(){
      return inputfilename;
   }
   /**
    * Only '/' counts as a separator; without one lastIndexOf gives -1 and the whole name is
    * returned.
    */
   public String getShortInputFileName(){
      // get name of inputfile without directory
      // e.g. inputdata/bangui => bangui

      int k = inputfilename.lastIndexOf("/");
      return inputfilename.substring(k+1,inputfilename.length());
   }
   public Logger errorLog(){return log;}

   // Getters
   public long getSeed(){ return seed;}
   public Stork getStork(){return stork; }
   public HumanFactory getHumanFactory(){return humanfactory;}
   public PopulationRegister getPopulationRegister(){return populationRegister;}
   /**
    * Needs a constructed World, since it reads the static instance.
    */
   public static double timenow(){ return instance.eventmanager.timenow();}
   public HostDefinition getHostDefinition(){return hostdef;}


   public char getSeparator(){return '\t';}

   /**
    * Survey times are fractional years: year + month/12 + delay in hours converted with
    * TimeUtils.HOUR. With start 2000, month 6, delay 0 (2000.5), a 1-year interval and stop
    * 2003.5, periodic surveys fall at 2000.5, 2001.5 and 2002.5; the stop moment itself is
    * excluded, and a positive interval is required for the loop to end. Extra surveys are then
    * added one by one, even at times a periodic survey already covers.
    */
   private void createSurveillanceEvents(PopulationTable poptable,PopulationRegister popreg, Surveillance surveillance) {

       PeriodicSurveys periodicSurveys = surveillance.getPeriodicSurveys();
       AgeIndex ageindex = new AgeIndex(inputfile.getSimulation().getSurveillance().getAgeClasses());
       
      if (periodicSurveys != null) {
       // delays are given in hours
       double start = periodicSurveys.getStart().getYear() + periodicSurveys.getStart().getMonth()/12.0 + periodicSurveys.getStart().getDelay()*TimeUtils.HOUR;
       double interval = periodicSurveys.getInterval().getYears() + periodicSurveys.getInterval().getMonths()/12.0;
       double stop =  periodicSurveys.getStop().getYear() + periodicSurveys.getStop().getMonth()/12.0 + periodicSurveys.getStop().getDelay()*TimeUtils.HOUR;
       double t;

      for (t=start; t<stop;  t+=interval){
      	 	  new SurveillanceEvent(poptable,ageindex, popreg,t);
      }
      }
        
      // Combine above with extra surveys. 
      if (surveillance.getExtraSurveys() != null) {
      for (Ym ym : surveillance.getExtraSurveys().getSurvey()) {
          double y = ym.getYear() + ym.getMonth()/12.0 + ym.getDelay()*TimeUtils.HOUR ;
          new SurveillanceEvent(poptable,ageindex, popreg,y);
      }
      }
   }

   /**
    * Takes the latest of the periodic stop and every extra survey, each as year + (month+0.2)/12
    * with the delay ignored, and never less than 1900, which is the result when neither survey
    * kind is present. For year 2003 and month 6 this gives about 2003.517, so a survey at 2003.5
    * with a small delay still falls before the stop.
    */
   private double stopMomentFromSurveys(Surveillance surveillance) {
       PeriodicSurveys periodicSurveys = surveillance.getPeriodicSurveys();
       ExtraSurveys extraSurveys = surveillance.getExtraSurveys();

       double t = 1900;
       if (periodicSurveys != null) {
           Ym stop    =  periodicSurveys.getStop();
           t = Math.max(t,stop.getYear() + (stop.getMonth()+0.2)/12.0);
       }
       if (extraSurveys!=null) { 
           for (Ym stop : extraSurveys.getSurvey()) {
               t = Math.max(t,stop.getYear() + (stop.getMonth()+0.2)/12.0);
           }
       }
       return t;
   }
}
